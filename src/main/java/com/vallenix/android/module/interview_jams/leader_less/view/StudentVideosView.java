/*
 * Lays out four student SpeakerVideoView tiles and routes speaker data to them. setSpeakers binds
 * speakers to tiles by list position, and setVolume and setVideoState find a tile by the speaker
 * id it holds. startVideos and stopVideos act on all four tiles. initLayout must run first,
 * because it fills the tile fields and the speakerVideoViews list that the other methods use.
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
import com.vallenix.android.module.video.data.Speaker;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpeakerNameUtils;
import unnamed.SpeakerStateModel;

public class StudentVideosView extends FbLinearLayout {
    @BindView(R.id.student_video_1)
    public SpeakerVideoView studentSpeakerVideoView1;
    @BindView(R.id.student_video_2)
    public SpeakerVideoView studentSpeakerVideoView2;
    @BindView(R.id.student_video_3)
    public SpeakerVideoView studentSpeakerVideoView3;
    @BindView(R.id.student_video_4)
    public SpeakerVideoView studentSpeakerVideoView4;

    /**
     * Holds a copy of the last list passed to setSpeakers; getSpeakerList returns this same list
     * object, not a copy.
     */
    public List<Speaker> speakerList = new ArrayList<>();
    /**
     * Holds the tiles in layout order and is built once in initLayout.
     */
    public List<SpeakerVideoView> speakerVideoViews;

    public StudentVideosView(Context context) {
        super(context);
    }

    public StudentVideosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudentVideosView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.leader_less_kao_chang_student_videos, this);
        ButterKnife.bind(this);
        speakerVideoViews = new ArrayList<>();
        speakerVideoViews.add(studentSpeakerVideoView1);
        speakerVideoViews.add(studentSpeakerVideoView2);
        speakerVideoViews.add(studentSpeakerVideoView3);
        speakerVideoViews.add(studentSpeakerVideoView4);
    }

    public void stopVideos() {
        for (SpeakerVideoView speakerVideoView : speakerVideoViews) {
            speakerVideoView.stopVideo();
        }
    }

    /**
     * speakers must not be null, because addAll would throw. All tiles are first made INVISIBLE,
     * which keeps their space and stops their player threads through onVisibilityChanged. Then
     * tile i+1 is shown and bound to speakers[i] with its display name. For example, two speakers
     * show tiles 1 and 2 and leave tiles 3 and 4 invisible. Speakers past the fourth are ignored,
     * and invisible tiles are not re-bound.
     */
    public void setSpeakers(List<Speaker> speakers) {
        speakerList.clear();
        speakerList.addAll(speakers);
        studentSpeakerVideoView1.setVisibility(View.INVISIBLE);
        studentSpeakerVideoView2.setVisibility(View.INVISIBLE);
        studentSpeakerVideoView3.setVisibility(View.INVISIBLE);
        studentSpeakerVideoView4.setVisibility(View.INVISIBLE);
        for (int i = 0; i < speakers.size(); i++) {
            Speaker speaker = speakers.get(i);
            if (i == 0) {
                studentSpeakerVideoView1.setVisibility(View.VISIBLE);
                studentSpeakerVideoView1.bindSpeaker(speaker, SpeakerNameUtils.getDisplayName(speaker));
            }
            if (i == 1) {
                studentSpeakerVideoView2.setVisibility(View.VISIBLE);
                studentSpeakerVideoView2.bindSpeaker(speaker, SpeakerNameUtils.getDisplayName(speaker));
            }
            if (i == 2) {
                studentSpeakerVideoView3.setVisibility(View.VISIBLE);
                studentSpeakerVideoView3.bindSpeaker(speaker, SpeakerNameUtils.getDisplayName(speaker));
            }
            if (i == 3) {
                studentSpeakerVideoView4.setVisibility(View.VISIBLE);
                studentSpeakerVideoView4.bindSpeaker(speaker, SpeakerNameUtils.getDisplayName(speaker));
            }
        }
    }

    /**
     * Only the first tile whose speaker id equals uid gets the volume; if no tile matches, nothing
     * happens.
     */
    public void setVolume(int uid, float volume) {
        for (int i = 0; i < speakerVideoViews.size(); i++) {
            SpeakerVideoView speakerVideoView = speakerVideoViews.get(i);
            if (speakerVideoView.getSpeakerUid() == uid) {
                speakerVideoView.setVolume(volume);
                break;
            }
        }
    }

    /**
     * Routed the same way as setVolume; the matching tile starts its player if needed and queues
     * the frame.
     */
    public void setVideoState(int uid, SpeakerStateModel.SpeakerState state) {
        for (int i = 0; i < speakerVideoViews.size(); i++) {
            SpeakerVideoView speakerVideoView = speakerVideoViews.get(i);
            if (speakerVideoView.getSpeakerUid() == uid) {
                speakerVideoView.setVideoState(state);
                break;
            }
        }
    }

    /**
     * Starts every tile, bound or not, without checking whether each one is already playing.
     */
    public void startVideos() {
        for (SpeakerVideoView speakerVideoView : speakerVideoViews) {
            speakerVideoView.startVideo();
        }
    }

    public List<Speaker> getSpeakerList() {
        return speakerList;
    }
}
