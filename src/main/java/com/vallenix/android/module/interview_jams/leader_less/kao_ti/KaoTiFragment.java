/*
 * Shows a live interview room screen with three speaker video panes (examiner, whoever holds the
 * big screen, and the local user), a speaking-time readout, and a row of numbered buttons that
 * page through questions in a ViewPager2. bindObservers, run from onActivityCreated, subscribes to
 * view models scoped to the activity: room info fills the speakers list and the examiner and local
 * speakers, large-screen info looks its user up in that list, questions rebuild the buttons and
 * adapter, and a flag starts or stops every video pane. An engine callback routes video state to
 * panes by user id, and a 200 ms timer polls volumes. The callback is removed in onDestroyView;
 * both timers are cancelled in onDestroy.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.SpeakerVideoView;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.video.data.LargeScreenInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import android.os.CountDownTimer;
import unnamed.UserManager;
import unnamed.KaoTiQuestionAdapter;
import unnamed.SpeakerNameUtils;
import unnamed.TimeUtils2;
import unnamed.ListUtils;
import unnamed.DensityUtils2;
import unnamed.FlagViewModel;
import unnamed.RoomEngineViewModel;
import androidx.lifecycle.ViewModelProviders;
import unnamed.SpeakerStateModel;

public class KaoTiFragment extends FbFragment {
    /**
     * Speaking users other than the examiner, without duplicate ids, rebuilt on every room update;
     * updateBigScreen searches only this list.
     */
    public List<Speaker> speakers = new ArrayList<>();
    /**
     * Examiner user id from the latest room info; the volume timer polls the examiner only while
     * this is above zero.
     */
    public int teacherId;
    public Speaker teacherSpeaker;
    public Speaker bigSpeaker;
    public Speaker mineSpeaker;
    public CountDownTimer speakTimeTimer;
    /**
     * Milliseconds the big-screen speaker has been talking, reset on each large-screen update and
     * advanced 1000 per speakTimeTimer tick.
     */
    public long speakElapsed;
    public CountDownTimer volumeTimer;
    public BaseEngine engine;
    /**
     * Kept so onDestroyView can remove the same instance from the engine.
     */
    public EngineCallback engineCallback;
    //Ui
    @BindView(R.id.speak_time_icon)
    public ImageView speakTimeIcon;
    @BindView(R.id.speak_time_tip)
    public TextView speakTimeTip;
    @BindView(R.id.speak_time)
    public TextView speakTime;
    @BindView(R.id.big_video_view)
    public SpeakerVideoView bigSpeakerVideoView;
    @BindView(R.id.teacher_video_view)
    public SpeakerVideoView teacherSpeakerVideoView;
    @BindView(R.id.mine_video_view)
    public SpeakerVideoView mineSpeakerVideoView;
    @BindView(R.id.question_index_switcher)
    public RadioGroup questionIndexSwitcher;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    /**
     * Layout inflated by createView.
     */
    public final int getLayoutResId() {
        return R.layout.leader_less_kao_ti_fragment;
    }

    public final void bindObservers() {
        RoomEngineViewModel vm =
                ViewModelProviders.of(getActivity()).get(RoomEngineViewModel.class);

        vm.getRoomInfoLive().observe(getViewLifecycleOwner(), this::updateRoomInfo);
        // Applies any room info already present right away, so the speakers list exists before
        // large-screen updates arrive; the observer may deliver the same value again, which is
        // harmless since updateRoomInfo rebuilds its state.
        if (vm.getRoomInfoLive().getValue() != null) {
            updateRoomInfo(vm.getRoomInfoLive().getValue());
        }

        //大屏
        vm.getLargeScreenInfoLive().observe(getViewLifecycleOwner(), this::updateBigScreen);
        //题目
        InterviewRoomInfoViewModel infoViewModel = ViewModelProviders.of(getActivity()).get(InterviewRoomInfoViewModel.class);
        infoViewModel.getQuestions().observe(getViewLifecycleOwner(), this::updateQuestions);
        // Called even when no questions are loaded yet; updateQuestions returns early on null.
        updateQuestions(infoViewModel.getQuestions().getValue());
        FlagViewModel flagViewModel = ViewModelProviders.of(getActivity()).get(FlagViewModel.class);
        // All three panes always switch together, whether or not a speaker is bound to them.
        flagViewModel.getFlagLiveData().observe(getViewLifecycleOwner(), isVideoShown -> {
            if (isVideoShown) {
                teacherSpeakerVideoView.startVideo();
                bigSpeakerVideoView.startVideo();
                mineSpeakerVideoView.startVideo();
            } else {
                teacherSpeakerVideoView.stopVideo();
                bigSpeakerVideoView.stopVideo();
                mineSpeakerVideoView.stopVideo();
            }
        });

        engine = vm.getEngine();
        engine.addEngineCallback(engineCallback = new EngineCallback() {
            @Override
            public void onVideoYUV(int bizType, int userId, SpeakerStateModel.SpeakerState state) {
                // The examiner branch is taken only while the examiner's video is open; otherwise
                // the id falls through to the other checks, and if the local user is also on the
                // big screen, one frame state updates both of those panes.
                if (userId == teacherId && teacherSpeaker != null && teacherSpeaker.isVideoOpen()) {
                    teacherSpeakerVideoView.setVideoState(state);
                } else {
                    if (userId == UserManager.getInstance().getUserIdOrZero()) {
                        mineSpeakerVideoView.setVideoState(state);
                    }
                    if (bigSpeaker != null && userId == bigSpeaker.getId()) {
                        bigSpeakerVideoView.setVideoState(state);
                    }
                }
            }
        });

        // The null check keeps a second bindObservers call from starting another polling timer;
        // the engine callback above is removed in onDestroyView instead.
        if (volumeTimer == null) {
            // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice this ticks every
            // 200 ms until onDestroy cancels it.
            volumeTimer = new CountDownTimer(Integer.MAX_VALUE, 200) {
                @Override
                public void onTick(long leftMillis) {
                    if (teacherId > 0) {
                        // The examiner is polled with the fixed mic id 20 and false as the last
                        // argument.
                        float volume = SpeakerNameUtils.getVolume(vm.getEngine(), 20, false);
                        teacherSpeakerVideoView.setVolume(volume);
                    }

                    if (bigSpeaker != null) {
                        // The last argument is true only when the big-screen speaker is the local
                        // user, matching the true always passed for mineSpeaker below.
                        float volume = SpeakerNameUtils.getVolume(vm.getEngine(), bigSpeaker.getMicId(), bigSpeaker.getId() == UserManager.getInstance().getUserIdOrZero());
                        bigSpeakerVideoView.setVolume(volume);
                    }
                    if (mineSpeaker != null) {
                        float volume = SpeakerNameUtils.getVolume(vm.getEngine(), mineSpeaker.getMicId(), true);
                        mineSpeakerVideoView.setVolume(volume);
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            volumeTimer.start();
        }

    }

    /**
     * A null info or a user id of zero or below clears the big pane and stops the speaking timer;
     * otherwise the pane is bound to the matching speaker and timing resumes.
     */
    public final void updateBigScreen(LargeScreenInfo largeScreenInfo) {
        if (largeScreenInfo == null || largeScreenInfo.getUserId() <= 0) {
            bigSpeaker = null;
            bigSpeakerVideoView.setSpeaker(null);
            speakTimeIcon.setVisibility(View.GONE);
            speakTimeTip.setText("暂无发言");
            speakTime.setVisibility(View.GONE);
            if (speakTimeTimer != null) {
                speakTimeTimer.cancel();
                speakTimeTimer = null;
            }
        } else {
            // If no entry in speakers has this id, bigSpeaker and the big pane keep whatever they
            // held before, though the timer still shows as speaking.
            for (Speaker speaker : speakers) {
                if (speaker.getId() == largeScreenInfo.getUserId()) {
                    bigSpeaker = speaker;
                    bigSpeakerVideoView.bindSpeaker(speaker, SpeakerNameUtils.getName(speaker));
                    break;
                }
            }
            speakTimeIcon.setVisibility(View.VISIBLE);
            speakTimeTip.setText("正在发言:");
            speakTime.setVisibility(View.VISIBLE);
            // totalDuration is scaled to milliseconds and lapsedTime added as is: totalDuration 5
            // and lapsedTime 300 give 5300, shown after the next tick as 6300, which is 6 seconds.
            speakElapsed = (largeScreenInfo.getTotalDuration() * 1000L + largeScreenInfo.getLapsedTime());
            // Only one timer is ever created; later updates just overwrite speakElapsed and the
            // running timer keeps adding to it.
            if (speakTimeTimer == null) {
                speakTimeTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                    @Override
                    public void onTick(long leftMillis) {
                        speakElapsed += 1000;
                        updateSpeakTime(speakElapsed);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                speakTimeTimer.start();
            }
        }
    }

    /**
     * roomInfo must not be null.
     */
    public final void updateRoomInfo(RoomInfo roomInfo) {
        teacherId = roomInfo.getTeacherId();
        teacherSpeaker = roomInfo.getTeacherSpeaker();
        speakers.clear();
        // mineSpeaker is cleared only when the list is empty; a non-empty list without the local
        // user leaves the previous mineSpeaker in place.
        if (ListUtils.isEmpty(roomInfo.getSpeakingUserList())) {
            mineSpeaker = null;
        } else {
            for (Speaker speaker : roomInfo.getSpeakingUserList()) {
                // The examiner is skipped so that it never enters speakers and cannot be found as
                // the big-screen speaker.
                if (speaker.getId() == roomInfo.getTeacherId()) {
                    continue;
                }
                if (speaker.getId() == UserManager.getInstance().getUserIdOrZero()) {
                    mineSpeaker = speaker;
                }
                if (!containsSpeaker(speakers, speaker.getId())) {
                    speakers.add(speaker);
                }
            }
        }

        // The examiner pane always uses a fixed label instead of a name from SpeakerNameUtils.
        teacherSpeakerVideoView.bindSpeaker(teacherSpeaker, "主考官");
        mineSpeakerVideoView.bindSpeaker(mineSpeaker, SpeakerNameUtils.getName(mineSpeaker));
    }

    /**
     * Rebuilds one 36 dp button per question, numbered from 1, and a fresh adapter; the first
     * button gets a 12 dp left margin and the rest 16 dp. No button is checked here, so the pager
     * starts on its first page.
     */
    public final void updateQuestions(MixQuestionWrapper mixQuestionWrapper) {
        if (mixQuestionWrapper == null) {
            return;
        }
        // Clears buttons from a previous call so repeated question updates don't stack.
        questionIndexSwitcher.removeAllViews();
        for (int i = 0; i < mixQuestionWrapper.questions.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            radioButton.setText(String.valueOf(i + 1));
            radioButton.setButtonDrawable(null);
            radioButton.setTextColor(Color.parseColor("#3C7CFC"));
            radioButton.setBackgroundResource(R.drawable.leader_less_question_index_switcher_btn);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DensityUtils2.dpToPx(36), DensityUtils2.dpToPx(36));
            layoutParams.leftMargin = i == 0 ? DensityUtils2.dpToPx(12) : DensityUtils2.dpToPx(16);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    radioButton.setTextColor(Color.parseColor("#FFFFFF"));
                    // The page is looked up from the button's position in the group when it is
                    // checked, not from the loop index.
                    int index = questionIndexSwitcher.indexOfChild(radioButton);
                    viewPager.setCurrentItem(index, false);
                } else {
                    radioButton.setTextColor(Color.parseColor("#3C7CFC"));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            questionIndexSwitcher.addView(radioButton);
        }
        KaoTiQuestionAdapter kaoTiQuestionAdapter = new KaoTiQuestionAdapter();
        kaoTiQuestionAdapter.setQuestionWrapper(mixQuestionWrapper);
        viewPager.setAdapter(kaoTiQuestionAdapter);
        // Swiping is turned off, so the numbered buttons are the only way to change page.
        viewPager.setUserInputEnabled(false);
    }

    /**
     * Linear scan by id; returns false for an empty list and true on the first match.
     */
    public final boolean containsSpeaker(List<Speaker> speakers, int id) {
        if (ListUtils.isEmpty(speakers)) {
            return false;
        }
        for (Speaker speaker : speakers) {
            if (speaker.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * elapsed is in milliseconds and is cut to whole seconds before formatting, so 6300 becomes 6.
     */
    public void updateSpeakTime(long elapsed) {
        String time = TimeUtils2.formatMinuteSecond(elapsed / 1000);
        speakTime.setText(time);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // engine is null if bindObservers never ran.
        if (engine != null) {
            engine.removeEngineCallback(engineCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speakTimeTimer != null) {
            speakTimeTimer.cancel();
            speakTimeTimer = null;
        }
        if (volumeTimer != null) {
            volumeTimer.cancel();
            volumeTimer = null;
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout params; the view is not attached here.
        return inflater.inflate(getLayoutResId(), container, false);
    }
}
