/*
 * Lays out the main examiner tile, a SpeakerVideoView fed live speaker data, beside four
 * FakeTeacherView tiles that each play a video loaded from a URL. initLayout must run first,
 * because it fills the tile fields and fakeTeacherViews. startVideos and stopVideos act on the
 * main tile and all four extra tiles together.
 */
package com.vallenix.android.module.interview_jams.leader_less.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.view.FakeTeacherView;
import com.vallenix.android.module.video.data.Speaker;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;
import unnamed.SpeakerStateModel;

public class TeacherVideosView extends FbLinearLayout {
    @BindView(R.id.teacher_video)
    public SpeakerVideoView mainTeacherVideoView;
    @BindView(R.id.fake_teacher_video_1)
    public FakeTeacherView fakeTeacherVideoView1;
    @BindView(R.id.fake_teacher_video_2)
    public FakeTeacherView fakeTeacherVideoView2;
    @BindView(R.id.fake_teacher_video_3)
    public FakeTeacherView fakeTeacherVideoView3;
    @BindView(R.id.fake_teacher_video_4)
    public FakeTeacherView fakeTeacherVideoView4;
    /**
     * Holds the four extra tiles in layout order; setFakeTeachers indexes into it.
     */
    public List<FakeTeacherView> fakeTeacherViews;

    public TeacherVideosView(Context context) {
        super(context);
    }

    public TeacherVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeacherVideosView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.leader_less_kao_chang_teacher_videos, this);
        ButterKnife.bind(this);

        fakeTeacherViews = new ArrayList<>();
        fakeTeacherViews.add(fakeTeacherVideoView1);
        fakeTeacherViews.add(fakeTeacherVideoView2);
        fakeTeacherViews.add(fakeTeacherVideoView3);
        fakeTeacherViews.add(fakeTeacherVideoView4);
        // Sets the fixed label before any speaker arrives; setMainTeacher binds with the same
        // label.
        mainTeacherVideoView.setName("主考官");
    }

    public void stopVideos() {
        mainTeacherVideoView.stopVideo();
        if (!ListUtils.isEmpty(fakeTeacherViews)) {
            for (FakeTeacherView teacher : fakeTeacherViews) {
                teacher.stopVideo();
            }
        }
    }

    /**
     * Hides all four tiles, then shows tile i+1, numbered i+1, playing urls[i]. For example, three
     * URLs show tiles 1 to 3 and leave tile 4 invisible, and URLs past the fourth are ignored.
     * urls must not be null.
     */
    public void setFakeTeachers(List<String> urls) {
        for (FakeTeacherView teacher : fakeTeacherViews) {
            teacher.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < Math.min(fakeTeacherViews.size(), urls.size()); i++) {
            FakeTeacherView teacher = fakeTeacherViews.get(i);
            teacher.setVisibility(View.VISIBLE);
            teacher.setNumber(i + 1);
            teacher.loadVideo(urls.get(i));
        }
    }

    /**
     * A null speaker clears the main tile and stops its video.
     */
    public void setMainTeacher(Speaker speaker) {
        mainTeacherVideoView.bindSpeaker(speaker, "主考官");
    }

    public void setMainVolume(float volume) {
        mainTeacherVideoView.setVolume(volume);
    }

    /**
     * The main tile starts its player if needed before queuing the frame.
     */
    public void setMainVideoState(SpeakerStateModel.SpeakerState state) {
        mainTeacherVideoView.setVideoState(state);
    }

    /**
     * The main tile is started without checking whether it is already playing.
     */
    public void startVideos() {
        mainTeacherVideoView.startVideo();
        if (!ListUtils.isEmpty(fakeTeacherViews)) {
            for (FakeTeacherView teacher : fakeTeacherViews) {
                teacher.startVideo();
            }
        }
    }
}
