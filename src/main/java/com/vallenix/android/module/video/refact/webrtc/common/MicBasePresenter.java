/*
 * Keeps the classroom mic panel and video area in step with the engine's RoomInfo. The constructor
 * registers the presenter as an activity lifecycle observer and attaches an EngineEventHandler to
 * the engine. That handler calls back into refreshMicView, refreshVideoView and the countdown
 * methods, reaching fields through the static accessors. refreshMicView uses micView without a
 * null check, and setMicView both supplies the view and runs the first full refresh. Two Rx timers
 * live here: the speaking countdown in timerDisposable and the speaker-level poll in
 * levelDisposable, and both are disposed on ON_DESTROY.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.GroupInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Consumer;
import unnamed.ClassroomSpeakerView;
import unnamed.CollectionUtils;
import unnamed.EpisodeUtils;
import unnamed.JsonUtils2;
import unnamed.ToastLogger;
import unnamed.UserManager;
import unnamed.RoomCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.OnLifecycleEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleObserver;

public abstract class MicBasePresenter implements LifecycleObserver {
    /**
     * Stays true until refreshVideoView first sets the player mute state in teacher-focused mode.
     * After that, only an open video can force the player on.
     */
    public boolean firstVideoUpdate = true;
    public BaseEngine engine;
    public Episode episode;
    public PlayerPresenter.ViewCallback playerCallback;
    /**
     * Countdown subscription, replaced by startCountdown and disposed and nulled by
     * resetCountdown.
     */
    public Disposable timerDisposable;
    /**
     * Speaker-level poll subscription, written by EngineEventHandler through setLevelDisposable.
     */
    public Disposable levelDisposable;

    public ClassroomSpeakerView micView;
    public RoomCallback videoPresenter;
    public ScrambleMicHelper scrambleMicHelper;

    public FbActivity activity;

    public MicBasePresenter(FbActivity activity, @NonNull BaseEngine engine, PlayerPresenter.ViewCallback playerCallback, RoomCallback videoPresenter, Episode episode) {
        this.activity = activity;
        this.engine = engine;
        this.playerCallback = playerCallback;
        this.videoPresenter = videoPresenter;
        this.episode = episode;
        // The engine callback is attached here, before setMicView has supplied a view.
        registerCallbacks();
    }

    public static Episode getEpisode(MicBasePresenter presenter) {
        return presenter.episode;
    }

    public static void handleTeacherEpisode(MicBasePresenter presenter, Episode episode, RoomInfo roomInfo) {
        // ensureMockTeacherSpeaker returns without change when the episode, the room or the
        // episode's teacher is null.
        presenter.ensureMockTeacherSpeaker(episode, roomInfo);
    }

    public static void cancelCountdown(MicBasePresenter presenter) {
        presenter.resetCountdown();
    }

    public static ScrambleMicHelper getScrambleMicHelper(MicBasePresenter presenter) {
        return presenter.scrambleMicHelper;
    }

    public static Disposable getLevelDisposable(MicBasePresenter presenter) {
        return presenter.levelDisposable;
    }

    public static Disposable setLevelDisposable(MicBasePresenter presenter, Disposable levelDisposable) {
        presenter.levelDisposable = levelDisposable;
        return levelDisposable;
    }

    public static void refreshVideoViewFor(MicBasePresenter presenter, RoomInfo roomInfo) {
        presenter.refreshVideoView(roomInfo);
    }

    public static PlayerPresenter.ViewCallback getPlayerCallback(MicBasePresenter presenter) {
        return presenter.playerCallback;
    }

    public static BaseEngine getEngineFrom(MicBasePresenter presenter) {
        return presenter.engine;
    }

    public BaseEngine getEngine() {
        return engine;
    }

    public ClassroomSpeakerView getMicView() {
        return micView;
    }

    public RoomInfo getRoomInfo() {
        // Nothing is cached here; every call asks the engine for its current room.
        return engine.getRoomInfo();
    }
    public void registerCallbacks() {
        // Observing the lifecycle is what lets onDestroy dispose both timers.
        activity.getLifecycle().addObserver(this);
        engine.addEngineCallback(new EngineEventHandler(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unlike stopActiveSpeakerTracking, this disposes the level poll without touching the
        // video presenter.
        resetCountdown();
        if (levelDisposable != null) {
            levelDisposable.dispose();
        }
    }

    public final void ensureMockTeacherSpeaker(Episode episode, RoomInfo roomInfo) {
        if (episode == null || roomInfo == null || episode.getTeacher() == null) {
            return;
        }

        Teacher episodeTeacher = episode.getTeacher();
        // 默认在上台麦序中查找
        Speaker teacherSpeaker = getRoomInfo().getSpeakerByUid(episodeTeacher.getUserId());

        if (teacherSpeaker == null) {
            // 未找到时用课程老师信息构造
            UserInfo userInfo = new UserInfo();
            userInfo.setId(episodeTeacher.getUserId());
            userInfo.setType(1);
            userInfo.setName(episodeTeacher.getName());
            userInfo.setAvatar(episodeTeacher.getAvatar());
            teacherSpeaker = new Speaker(userInfo);
            teacherSpeaker.setAudioOpen(false);
            teacherSpeaker.setVideoOpen(false);
            teacherSpeaker.setAudioPermission(true);
            teacherSpeaker.setVideoPermission(true);
        }

        roomInfo.setMockTeacherSpeaker(teacherSpeaker);
    }

    public void refreshUi() {
        refreshAllViews(getRoomInfo());
    }

    public void setMicActive(boolean active) {
        if (active) {
            micView.onClassStarted();
        } else {
            micView.onClassEnded();
        }
    }

    public void refreshAllViews(RoomInfo roomInfo) {
        refreshMicView(roomInfo);
        refreshVideoView(roomInfo);
    }

    public void refreshMicView(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }

        // 老师状态
        boolean isEpisode = EpisodeUtils.isTeacherFocused(episode);
        // In teacher-focused mode, a mode-2 room whose current speaker is not the teacher starts
        // the helper's speaker timer instead of updating the teacher card.
        if (isEpisode) {
            if (getRoomInfo().getMicMode() == 2 &&
                    getRoomInfo().getCurrSpeaker() != null && !getRoomInfo().isTeacher(getRoomInfo().getCurrSpeaker().getId())
                    && scrambleMicHelper != null) {
                scrambleMicHelper.startSpeakerTimer();
            }else {
                final Speaker teacherSpeaker = getRoomInfo().getTeacherSpeaker();
                // Only video style 4 makes the teacher card closable and attaches a toggle
                // callback; other styles pass false and null.
                boolean useMobilePlan = getRoomInfo().getVideoStyle() == 4;
                Consumer<Boolean> toggleChangedCallback = null;
                if (useMobilePlan) {
                    toggleChangedCallback = muted -> {
                        // On a Live engine the toggle re-filters the teacher's media, keeping the
                        // audio filter flag and passing the inverse of muted, then flips the mic
                        // view's class state. Other engines forward the toggle to the player
                        // callback.
                        if (getEngineFrom(MicBasePresenter.this) instanceof Live) {
                            ((Live) getEngineFrom(MicBasePresenter.this)).filterMedia(
                                    teacherSpeaker.getId(),
                                    teacherSpeaker.isAudioFiltered(),
                                    !muted);
                            if (muted) {
                                micView.onClassStarted();
                            } else {
                                micView.onClassEnded();
                            }
                        } else {
                            playerCallback.onMuteChanged(muted);
                        }
                    };
                }
                boolean closable = useMobilePlan;
                micView.requestSpeakPermission(teacherSpeaker, closable, toggleChangedCallback);
            }
        } else {
            final Speaker teacherSpeaker = getRoomInfo().getTeacherSpeaker();
            boolean bigTeacher = getRoomInfo().getLargeUid() == getRoomInfo().getTeacherId();
            // Outside teacher-focused mode, the card is closable only when the teacher has video
            // open and is not already in the large view. A null teacher gives false.
            boolean closable = teacherSpeaker != null && teacherSpeaker.isVideoOpen() && !bigTeacher;
            micView.requestSpeakPermission(teacherSpeaker, closable, null);
        }

        // 群组状态
        if (!CollectionUtils.isEmpty(getRoomInfo().getGroupInfoMap())) {
            // While any group exists, the group view replaces every mic-mode listing below.
            micView.onLeaveRoom();

            List<Speaker> recentStudents = new ArrayList<>();
            if (!CollectionUtils.isEmpty(getRoomInfo().getSpeakingUserList())) {
                for (Speaker speaker : getRoomInfo().getSpeakingUserList()) {
                    if (speaker.getType() == 2) {
                        recentStudents.add(speaker);
                    }
                }
            }

            GroupInfo protectedGroup = null;
            GroupInfo issueGroup = null;
            // Finds the group holding the local user and the group holding the teacher, and stops
            // scanning once both are known.
            for (Map.Entry<Integer, GroupInfo> entry : getRoomInfo().getGroupInfoMap().entrySet()) {
                GroupInfo thisGroup = entry.getValue();
                for (UserInfo member : thisGroup.getMembers()) {
                    if (member.getId() == UserManager.getInstance().getUserId().intValue()) {
                        protectedGroup = getRoomInfo().getGroupInfoMap().get(entry.getKey());
                    }

                    if (member.getId() == getRoomInfo().getTeacherId()) {
                        issueGroup = getRoomInfo().getGroupInfoMap().get(entry.getKey());
                    }

                    if (protectedGroup != null && issueGroup != null) {
                        break;
                    }
                }

                if (protectedGroup != null && issueGroup != null) {
                    break;
                }
            }

            micView.onGroupChanged(protectedGroup, recentStudents, getRoomInfo().getTeacherId());

            // 老师没有被分组时默认是 “全员”
            if (issueGroup == null) {
                micView.updateStatusText("全员", true);
            } else {
                // For example, with the teacher and the local user both in the group with id 3,
                // the group name is shown with true. If the local user is ungrouped, it is shown
                // with false.
                boolean sameGroup = protectedGroup != null && issueGroup.getId() == protectedGroup.getId();
                micView.updateStatusText(issueGroup.getName(), sameGroup);
            }
        } else {
            if (getRoomInfo().getMicMode() == 0) {
                // Mode 0 shows the current non-device speaker with its remaining time, plus the
                // full microphone list.
                if (getRoomInfo().getCurrSpeaker() != null && !getRoomInfo().getCurrSpeaker().isDevice()) {
                    micView.onSpeakerAdded(getRoomInfo().getCurrSpeaker(), getRoomInfo().getMicTimeRemain());
                } else {
                    micView.onLeaveRoom();
                }
                micView.onSpeakersListed(getRoomInfo().isMicOpen(), getRoomInfo().getMicMode(),
                        getRoomInfo().getMicrophoneList());
                micView.updateStatusText(null, false);
            } else if (getRoomInfo().getMicMode() == 1) {
                micView.onLeaveRoom();

                List<Speaker> recentChoosedStudents = new ArrayList<>();
                if (!CollectionUtils.isEmpty(getRoomInfo().getSpeakingUserList())) {
                    for (Speaker speaker : getRoomInfo().getSpeakingUserList()) {
                        if (speaker.getType() == 2) {
                            recentChoosedStudents.add(speaker);
                        }
                    }
                }

                // 按麦序排序
                Speaker[] temp = recentChoosedStudents.toArray(new Speaker[recentChoosedStudents.size()]);
                // Sorts by ascending mic id, so ids 5, 2, 9 are listed as 2, 5, 9.
                Arrays.sort(temp, (o1, o2) -> o1.getMicId() - o2.getMicId());
                List<Speaker> recentChoosedStudents2 = Arrays.asList(temp);
                micView.onSpeakersListed(getRoomInfo().isMicOpen(), getRoomInfo().getMicMode(),
                        recentChoosedStudents2);
                micView.updateStatusText(null, false);
            } else if (getRoomInfo().getMicMode() == 2) {
                // Mode 2 lists at most the current speaker and leaves the status text as it was.
                micView.onLeaveRoom();
                List<Speaker> scrambleSpeakers = new ArrayList<>();
                if (getRoomInfo().getCurrSpeaker() != null) {
                    scrambleSpeakers.add(getRoomInfo().getCurrSpeaker());
                }
                micView.onSpeakersListed(getRoomInfo().isMicOpen(), getRoomInfo().getMicMode(), scrambleSpeakers);
            } else {
                micView.onLeaveRoom();
                // Any other mode is passed as -1 with a null list.
                micView.onSpeakersListed(getRoomInfo().isMicOpen(), -1, null);
                micView.updateStatusText(null, false);
            }
        }

        // 我的麦序状态
        micView.onMyMicChanged(getRoomInfo().getSpeakerMicStatus(UserManager.getInstance().getUserIdOrZero()));
    }

    public final void refreshVideoView(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }

        // A large uid of 0 or less means no large-view user, and the video presenter's speaker is
        // reset.
        if (getRoomInfo().getLargeUid() > 0) {
            Speaker speaker;
            if (getRoomInfo().getLargeUid() == getRoomInfo().getTeacherId()) {
                speaker = getRoomInfo().getTeacherSpeaker();
            } else {
                speaker = getRoomInfo().getSpeakerByUid(getRoomInfo().getLargeUid());
            }
            if (speaker == null && episode != null) {//异常问题收集
                // The episode id, uid and room JSON are logged, and rendering continues with a
                // null speaker.
                ToastLogger.logBigSpeakerNull(episode.getId(), getRoomInfo().getLargeUid(), JsonUtils2.toJson(roomInfo));
            }
            if (EpisodeUtils.isTeacherFocused(episode)) {
                videoPresenter.onSpeaking(speaker);
                boolean videoOpen = speaker != null && speaker.isVideoOpen();
                // 首次按视频状态设置，之后只在视频打开时自动开启
                if (firstVideoUpdate) {
                    // The first call passes videoOpen either way. Later calls only push true when
                    // video is open and the player is inactive, so they never turn the player off.
                    playerCallback.onMuteChanged(videoOpen);
                    firstVideoUpdate = false;
                } else {
                    if (videoOpen && !playerCallback.isActive()) {
                        playerCallback.onMuteChanged(true);
                    }
                }
            } else {
                // Outside teacher-focused mode, the large speaker is pushed only for video styles
                // 1, 2 and 3.
                if (getRoomInfo().getVideoStyle() == 1 ||
                        getRoomInfo().getVideoStyle() == 2 ||
                        getRoomInfo().getVideoStyle() == 3) {
                    videoPresenter.onMicSpeakerChanged(speaker);
                }
            }
        } else {
            videoPresenter.resetSpeaker();
        }

        // Mic speaker, countdown and status are pushed to the video presenter only while the mic
        // is open.
        if(getRoomInfo().isMicOpen()){
            videoPresenter.updateMicSpeaker(getRoomInfo().getMicMode(),getRoomInfo().isVideoMicOpen(),getRoomInfo().getCurrSpeaker());
            videoPresenter.showMicCountdown(roomInfo);
            videoPresenter.onMicStatusUpdated(roomInfo);
        }
    }

    public void setMicView(ClassroomSpeakerView micView) {
        this.micView = micView;
        // The first full refresh happens here, using the engine's room.
        refreshUi();
    }


    public void setScrambleMicHelper(ScrambleMicHelper scrambleMicHelper) {
        this.scrambleMicHelper = scrambleMicHelper;
    }

    public void startCountdown(int timeSeconds) {
        if (getRoomInfo() == null) {
            return;
        }

        // Any running countdown is disposed before the new time is stored, so only one timer
        // decrements.
        resetCountdown();
        getRoomInfo().setMicTimeRemain(timeSeconds);
        // 每秒递减发言剩余时间
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick decrements only while a non-device speaker exists; otherwise ticks
                    // keep arriving and change nothing. For example, starting at 3 shows 2, 1,
                    // then 0, and the timer stops.
                    if (getRoomInfo().getCurrSpeaker() != null && !getRoomInfo().getCurrSpeaker().isDevice()) {
                        int remainSeconds = getRoomInfo().getMicTimeRemain() - 1;
                        getRoomInfo().setMicTimeRemain(remainSeconds);
                        micView.onSpeakerAdded(getRoomInfo().getCurrSpeaker(), getRoomInfo().getMicTimeRemain());
                        videoPresenter.showMicCountdown(getRoomInfo());
                        if (remainSeconds <= 0) {
                            // The view has already been shown 0, so resetting now just disposes
                            // the timer and confirms the remaining time is 0.
                            resetCountdown();
                        }
                    }
                });

    }

    public final void resetCountdown() {
        if (this.getRoomInfo() == null) {
            return;
        }

        // The remaining time is zeroed even when no timer is running, which onMicrophoneSetTime
        // relies on to redraw 0.
        getRoomInfo().setMicTimeRemain(0);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // The field is nulled after disposing, so a later reset skips the dispose.
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}
