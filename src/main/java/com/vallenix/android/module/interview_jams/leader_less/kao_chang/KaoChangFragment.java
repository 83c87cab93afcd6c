/*
 * Shows an interview room screen: a teacher video area, one enlarged speaker, and a vertical pager
 * of the other speakers with a dot indicator. onActivityCreated wires the pager and indicator,
 * then observeRoomData subscribes to activity-scoped view models. Room info rebuilds the speakers
 * list, large-screen info picks bigSpeaker from that list, and a flag starts or stops video
 * playback. Engine video callbacks and a 200 ms timer send state and volume to the teacher or big
 * speaker view by comparing uids with teacherId and bigSpeaker. The speakers list, pageIndex,
 * bigSpeaker and both timers are state shared by these callbacks.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.SpeakerVideoView;
import com.vallenix.android.module.interview_jams.leader_less.view.TeacherVideosView;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.video.data.LargeScreenInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.view.player.yuv.YUVGLTextureView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.UserManager;
import unnamed.FlagViewModel;
import android.os.CountDownTimer;
import unnamed.LeaderLessApi;
import unnamed.ListUtils;
import unnamed.RequestBodyUtils;
import unnamed.RoomEngineViewModel;
import unnamed.SpeakerNameUtils;
import unnamed.SpeakerPagerAdapter;
import unnamed.SpeakerStateModel;
import androidx.lifecycle.ViewModelProviders;

public class KaoChangFragment extends FbFragment {

    @BindView(R.id.gl_texture_view)
    public YUVGLTextureView glTextureView;

    @BindView(R.id.teacher_videos)
    public TeacherVideosView teacherVideosView;

    @BindView(R.id.big_video_view)
    public SpeakerVideoView bigSpeakerVideoView;


    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;

    public SpeakerPagerAdapter pagerAdapter;

    /**
     * The volume timer skips the teacher while this is not positive.
     */
    public int teacherId;

    public CountDownTimer teacherTimer;

    /**
     * Set by updateBigScreen to an entry of speakers, or null when nothing is enlarged. Engine
     * callbacks and the volume timer read it.
     */
    public Speaker bigSpeaker;
    /**
     * Speaking time passed to bigSpeakerVideoView; lapseTimer adds 1000 on each one-second tick.
     */
    public long lapsedTime;

    /**
     * Non-teacher speakers without repeated ids, with the current user first and the rest by mic
     * id. applyRoomInfo rebuilds it in place, and sendPageSpeakers slices it into pages.
     */
    public List<Speaker> speakers = new ArrayList<>();
    /**
     * Last position reported by the pager callback that applyRoomInfo registers.
     */
    public int pageIndex = 0;

    public CountDownTimer lapseTimer;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public BaseEngine engine;
    public EngineCallback engineCallback;

    public final int getLayoutId() {
        return R.layout.leader_less_kao_chang_fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new SpeakerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set first, because attachToViewPager returns false and registers
        // nothing without one.
        dotsIndicator.attachToViewPager(viewPager);

        observeRoomData();
    }

    public final void observeRoomData() {
        RoomEngineViewModel roomViewModel = ViewModelProviders.of(getActivity()).get(RoomEngineViewModel.class);
        roomViewModel.getRoomInfoLive().observe(getViewLifecycleOwner(), v -> applyRoomInfo(v, roomViewModel.isLive()));
        // Applies a value that is already held right away, so the same room info can reach
        // applyRoomInfo both here and through the observer.
        if (roomViewModel.getRoomInfoLive().getValue() != null) {
            applyRoomInfo(roomViewModel.getRoomInfoLive().getValue(), roomViewModel.isLive());
        }
        // updateBigScreen matches against speakers, so it finds a speaker only after room info has
        // filled the list.
        roomViewModel.getLargeScreenInfoLive().observe(getViewLifecycleOwner(), this::updateBigScreen);

        InterviewRoomInfoViewModel interviewRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(InterviewRoomInfoViewModel.class);
        interviewRoomInfoViewModel.getRoomInfo().observe(getViewLifecycleOwner(), roomInfo -> {
            if (roomInfo != null) {
                teacherVideosView.setFakeTeachers(roomInfo.fakeTeacherVideos);
            }
        });
        if (interviewRoomInfoViewModel.getRoomInfo().getValue() != null) {
            teacherVideosView.setFakeTeachers(interviewRoomInfoViewModel.getRoomInfo().getValue().fakeTeacherVideos);
        }

        FlagViewModel flagViewModel = ViewModelProviders.of(getActivity()).get(FlagViewModel.class);
        flagViewModel.getFlagLiveData().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                teacherVideosView.startVideos();
                bigSpeakerVideoView.startVideo();
            } else {
                teacherVideosView.stopVideos();
                bigSpeakerVideoView.stopVideo();
            }
        });


        engine = roomViewModel.getEngine();
        // Kept in a field so onDestroyView can remove this exact callback from the same engine.
        engine.addEngineCallback(engineCallback = new EngineCallback() {
            @Override
            public void onVideoYUV(int mediaType, int uid, SpeakerStateModel.SpeakerState state) {
                // The teacher check comes first, so a uid equal to teacherId never updates the big
                // speaker view.
                if (uid == teacherId) {
                    teacherVideosView.setMainVideoState(state);
                } else if (bigSpeaker != null && uid == bigSpeaker.getId()) {
                    bigSpeakerVideoView.setVideoState(state);
                }
            }
        });


        // The null check keeps a single timer across view recreation, and only onDestroy cancels
        // it. Integer.MAX_VALUE ms as the total lets it tick every 200 ms for about 24.8 days,
        // acting as a repeating poller.
        if (teacherTimer == null) {
            (teacherTimer = new CountDownTimer(Integer.MAX_VALUE, 200) {
                @Override
                public void onTick(long time) {
                    if (teacherId > 0) {
                        float volume = SpeakerNameUtils.getVolume(roomViewModel.getEngine(), 20, false);
                        teacherVideosView.setMainVolume(volume);
                    }
                    if (bigSpeaker != null) {
                        // The last argument is true when the big speaker is the current user.
                        float volume = SpeakerNameUtils.getVolume(roomViewModel.getEngine(), bigSpeaker.getMicId(), bigSpeaker.getId() == UserManager.getInstance().getUserIdOrZero());
                        bigSpeakerVideoView.setVolume(volume);
                    }
                }

                @Override
                public void onFinish() {
                }
            }).start();
        }
        pagerAdapter.setEngine(roomViewModel.getEngine());
    }


    /**
     * Clears the enlarged speaker and stops the speak-time counter when there is no positive user
     * id or no speakers loaded. If no speaker matches, bigSpeaker keeps its previous value while
     * lapsedTime is still reset.
     */
    public final void updateBigScreen(LargeScreenInfo large) {
        if (large == null || large.getUserId() <= 0 || ListUtils.isEmpty(speakers)) {
            bigSpeaker = null;
            bigSpeakerVideoView.setSpeaker(null);

            if (lapseTimer != null) {
                lapseTimer.cancel();
                lapseTimer = null;
            }
            return;
        }


        for (Speaker speaker : speakers) {
            if (speaker.getId() == large.getUserId()) {
                bigSpeaker = speaker;
                bigSpeakerVideoView.bindSpeaker(speaker, SpeakerNameUtils.getName(speaker));
                break;
            }
        }
        // Adds totalDuration, scaled by 1000, to the reported lapsed time; for example, lapsed
        // 5000 with duration 3 gives 8000.
        lapsedTime = large.getLapsedTime() + large.getTotalDuration() * 1000L;

        // Created once and left running across updates; later updates only reset lapsedTime, which
        // the next tick advances.
        if (lapseTimer == null) {
            (lapseTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long time) {
                    lapsedTime = lapsedTime + 1000;
                    bigSpeakerVideoView.setSpeakTime(lapsedTime);
                }

                @Override
                public void onFinish() {
                }
            }).start();
        }
  }


    public final void submitSpeakers(List<Speaker> speakers) {
        pagerAdapter.setSpeakers(speakers);
    }

    /**
     * reportPage is roomViewModel.isLive() and decides whether the visible page's speakers are
     * sent to updateWatchedSpeakers.
     */
    public final void applyRoomInfo(RoomInfo roomInfo, final boolean reportPage) {
        if (roomInfo == null) {
            return;
        }
        teacherId = roomInfo.getTeacherId();

        teacherVideosView.setMainTeacher(roomInfo.getTeacherSpeaker());


        speakers.clear();
        if (!ListUtils.isEmpty(roomInfo.getSpeakingUserList())) {
            for (Speaker speaker : roomInfo.getSpeakingUserList()) {
                // The teacher appears in teacherVideosView, so it is kept out of the pager list.
                // containsSpeaker keeps only the first entry for a repeated id.
                if (speaker.getId() == roomInfo.getTeacherId()) {
                    continue;
                }
                if (containsSpeaker(speakers, speaker.getId())) {
                    continue;
                }
                speakers.add(speaker);
            }
        }

        // 按照麦位排序
        if (!ListUtils.isEmpty(speakers)) {
            // For example, mic ids 3 and 1 plus the current user at mic 5 sort as 5, 1, 3.
            Collections.sort(speakers, (s1, s2) -> {
                if (s1.getId() == UserManager.getInstance().getUserIdOrZero()) {
                    return -1;
                }
                if (s2.getId() == UserManager.getInstance().getUserIdOrZero()) {
                    return 1;
                }
                return Integer.compare(s1.getMicId(), s2.getMicId());
            });
        }


        // Each call replaces the page listener, so it uses the latest reportPage flag and room id.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        {
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    pageIndex = position;
                    if (reportPage) {
                        sendPageSpeakers(roomInfo.getRoomId());
                    }
                }
            };
            viewPager.registerOnPageChangeCallback(pageChangeCallback);



        }
       // Reports the visible page at once, using pageIndex from earlier page events, since
       // registering a callback does not itself deliver onPageSelected.
       if (reportPage) {
           sendPageSpeakers(roomInfo.getRoomId());
       }
        submitSpeakers(speakers);
    }



    /**
     * Sends the ids on page pageIndex, leaving out the current user, and only prints errors. For
     * example, 10 speakers on page 2 gives indexes 8 and 9. A page past the end sends an empty
     * list.
     */
    public final void sendPageSpeakers(long roomId) {
        List<Long> userIds = new ArrayList<>();

        // each page shows 4 speakers
        int start = pageIndex * 4;
        int end = start + 4;
        end = Math.min(end, speakers.size());
        for (int i = start; i < end; i ++) {
            Speaker speaker = speakers.get(i);
            if (speaker.getId() != UserManager.getInstance().getUserIdOrZero()) {
                userIds.add((long) speaker.getId());
            }
        }

        LeaderLessApi.get().updateWatchedSpeakers(roomId,
                RequestBodyUtils.fromList(userIds)).subscribe(rsp -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Linear scan by id, used to skip repeated ids while building speakers.
     */
    public final boolean containsSpeaker(List<Speaker> speakers, int userId) {
        if (ListUtils.isEmpty(speakers)) {
            return false;
        }
        for (Speaker speaker : speakers) {
            if (speaker.getId() == userId) {
                return true;
            }
        }
        return false;
    }


    /**
     * The engine callback is removed with the view, while the timers last until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (engine != null) {
            engine.removeEngineCallback(engineCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lapseTimer != null) {
            lapseTimer.cancel();
            lapseTimer = null;
        }
        if (teacherTimer != null) {
            teacherTimer.cancel();
            teacherTimer = null;
        }
    }
}
