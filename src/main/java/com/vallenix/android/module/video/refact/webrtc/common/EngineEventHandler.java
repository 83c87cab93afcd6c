/*
 * Turns engine callbacks into view refreshes on the owning presenter. It reads room state through
 * owner.getRoomInfo(), which is the engine's RoomInfo, and through static accessors on
 * MicBasePresenter. It also runs the once-per-second poll that picks the loudest speaker, and
 * keeps that subscription in the owner's level disposable, so starting, stopping and the owner's
 * destroy hook all share one handle. Most callbacks call refreshMicView or refreshAllViews, and
 * some also start or cancel the owner's speaking countdown. Several pass the event on to the
 * scramble helper, but only when one has been set.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import com.vallenix.android.module.video.data.GroupActionInfo;
import com.vallenix.android.module.video.data.GroupCreateInfo;
import com.vallenix.android.module.video.data.GroupDissolutionInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;

import java.util.concurrent.TimeUnit;

import unnamed.EpisodeUtils;
import unnamed.PermissionRequest;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.SpeakerStateModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class EngineEventHandler implements EngineCallback {
    /**
     * Presenter whose engine, views and countdown this handler drives.
     * MicBasePresenter.registerCallbacks constructs the handler with itself as the owner.
     */
    public final MicBasePresenter owner;

    public EngineEventHandler(MicBasePresenter owner) {
        this.owner = owner;
    }

    // 每秒选出音量最大的发言者
    public final void startActiveSpeakerTracking(RoomInfo roomInfo) {
        // Any earlier poll is disposed first, so repeated calls (onRoomInfo and onMicQueueOpened
        // both call this) never leave two timers writing the speaker. Stopping also clears the
        // highlighted speaker, so a room outside mode 1 ends with none shown.
        stopActiveSpeakerTracking();
        // Polling runs only in mic mode 1, read from the engine's room rather than the argument.
        // In every other mode the method returns with tracking already stopped.
        if (owner.getRoomInfo().getMicMode() != 1) {
            return;
        }

        // Ticks are produced on the io scheduler but observed on the main thread, so the loop and
        // the view update run on the UI thread. The Disposable is stored on the owner so that
        // stopActiveSpeakerTracking and onDestroy can cancel it.
        MicBasePresenter.setLevelDisposable(owner, Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            Speaker activeSpeaker = null;
                            // Only levels above 0 qualify, so if every speaker reads 0,
                            // activeSpeaker stays null and the highlight is cleared. The
                            // comparison is strict, so ties keep the earlier speaker: levels 0, 7,
                            // 7, 3 pick the first speaker at 7.
                            int maxLevel = -1;
                            for (int i = 0; i < owner.getRoomInfo().getVideoSpeakerCount(); ++i) {
                                Speaker speaker = owner.getRoomInfo().getSpeakerByIndex(i);

                                int current;
                                // The microphone input level is read only for the local user on a
                                // Live engine. Every other case, including the local user on
                                // another engine, reads the output level for the speaker's mic id.
                                if (UserManager.isCurrentUser(speaker.getId())) {
                                    if (MicBasePresenter.getEngineFrom(owner) instanceof Live) {
                                        current =
                                                ((Live) MicBasePresenter.getEngineFrom(owner)).getSpeechInputLevel();
                                    } else {
                                        current =
                                                MicBasePresenter.getEngineFrom(owner)
                                                        .getSpeechOutputLevel(speaker.getMicId());
                                    }
                                } else {
                                    current =
                                            MicBasePresenter.getEngineFrom(owner)
                                                    .getSpeechOutputLevel(speaker.getMicId());
                                }

                                if (current > 0 && current > maxLevel) {
                                    maxLevel = current;
                                    activeSpeaker = speaker;
                                }
                            }
                            // Runs on every tick, passing null when nobody qualified.
                            owner.videoPresenter.updateMicSpeaker(
                                    owner.getRoomInfo().getMicMode(),
                                    owner.getRoomInfo().isVideoMicOpen(),
                                    activeSpeaker);
                        },
                        e -> {}));
    }

    public final void stopActiveSpeakerTracking() {
        // The null check lets this be called before tracking ever started, for example from
        // onMicQueueClosed.
        if (MicBasePresenter.getLevelDisposable(owner) != null && !MicBasePresenter.getLevelDisposable(owner).isDisposed()) {
            MicBasePresenter.getLevelDisposable(owner).dispose();
        }
        // This runs whether or not a poll was active, so stopping always clears the highlighted
        // speaker.
        owner.videoPresenter.updateMicSpeaker(owner.getRoomInfo().getMicMode(), owner.getRoomInfo().isVideoMicOpen(), null);
    }


    @Override
    public void onDeviceEvent(int deviceId, boolean connected, boolean isLocalDevice) {
        // Device changes refresh only the mic panel, not the video area.
        owner.refreshMicView(owner.getRoomInfo());
    }

    @Override
    public void onGroupAction(GroupActionInfo groupActionInfo) {
        owner.refreshMicView(owner.getRoomInfo());
    }

    @Override
    public void onGroupCreate(GroupCreateInfo groupCreateInfo) {
        owner.refreshMicView(owner.getRoomInfo());
    }

    @Override
    public void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
        owner.refreshMicView(owner.getRoomInfo());
        // When no groups remain and the mic mode is 2, refreshMicView does not reset the status
        // text, so it is cleared here explicitly.
        owner.getMicView().updateStatusText(null, false);
    }

    @Override
    public void onMicApplied(UserInfo user) {
        owner.refreshAllViews(owner.getRoomInfo());
    }

    @Override
    public void onMicApplyPause(byte[] rawData) {
        // The raw bytes go only to the scramble helper; without one, the event is dropped.
        if (MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).onAudioData(rawData);
        }
    }

    @Override
    public void onMicApproved(
            UserInfo user,
            int microphoneType,
            boolean audioEnabled,
            boolean videoEnabled,
            boolean numberAttachmentEnabled,
            boolean superLive) {
        // The countdown and the permission prompt need both an open queue and
        // numberAttachmentEnabled. The countdown starts from the room's configured mic time only
        // when that time is positive.
        if (owner.getRoomInfo().isMicrophoneQueueOpen()) {
            if (numberAttachmentEnabled) {
                if (owner.getRoomInfo().getMicTime() > 0) {
                    owner.startCountdown(owner.getRoomInfo().getMicTime());
                }
                // When the approved user is the local one, the mic view gets state 12 and a
                // runtime request for RECORD_AUDIO and CAMERA is made.
                if (user.getId() == UserManager.getInstance().getUserIdOrZero()) {
                    owner.getMicView().onMicStateChanged(12);
                    PermissionRequest permissionRequest = PermissionRequest.with(owner.activity);
                    permissionRequest.permissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
                    permissionRequest.request(perm -> {
                    });
                }
            }
        }

        // Views refresh on every approval, whatever the queue state.
        owner.refreshAllViews(owner.getRoomInfo());

        // Forwarded only in mode 2, with a current speaker and a helper present.
        if (owner.getRoomInfo().getMicMode() == 2 &&
                owner.getRoomInfo().getCurrSpeaker() != null && MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).onSpeakerChanged(
                    user,
                    microphoneType,
                    audioEnabled,
                    videoEnabled,
                    numberAttachmentEnabled,
                    superLive);
        }
    }

    @Override
    public void onMicCancelAll() {
        // cancelCountdown sets the remaining time to 0 and disposes the countdown timer before the
        // views redraw.
        MicBasePresenter.cancelCountdown(owner);
        owner.refreshAllViews(owner.getRoomInfo());
    }

    @Override
    public void onMicCanceled(int canceledReason, int userId) {
        // Only reason 0 stops the countdown; for any other reason the timer keeps running while
        // the views refresh.
        if (canceledReason == 0) {
            MicBasePresenter.cancelCountdown(owner);
        }
        owner.refreshAllViews(owner.getRoomInfo());
    }

    @Override
    public void onMicQueueClosed() {
        // Closing the queue stops the level poll (clearing the highlight), this presenter's
        // countdown, and the helper's own countdown.
        stopActiveSpeakerTracking();
        MicBasePresenter.cancelCountdown(owner);
        owner.refreshAllViews(owner.getRoomInfo());

        if (MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).stopCountdown();
        }
    }

    @Override
    public void onMicQueueOpened() {
        owner.refreshAllViews(owner.getRoomInfo());
        // Tracking restarts after the refresh, but returns at once unless the room is in mode 1.
        startActiveSpeakerTracking(owner.getRoomInfo());

        if (MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).requestPermissionsIfNeeded();
        }
    }


    @Override
    public void onMicrophoneSetTime(int userId, int micTime) {
        // A positive time restarts the countdown from that value, since startCountdown resets
        // first. Zero or less cancels it, which sets the remaining time to 0, and then the current
        // non-device speaker is redrawn with 0 in both the mic view and the video countdown.
        if (micTime > 0) {
            owner.startCountdown(micTime);
        } else {
            MicBasePresenter.cancelCountdown(owner);
            if (owner.getRoomInfo().getCurrSpeaker() != null &&
                    !owner.getRoomInfo().getCurrSpeaker().isDevice()) {
                owner.getMicView().onSpeakerAdded(
                        owner.getRoomInfo().getCurrSpeaker(),
                        owner.getRoomInfo().getMicTimeRemain());
                owner.videoPresenter.showMicCountdown(owner.getRoomInfo());
            }
        }
    }

    @Override
    public void onMuteMic(int userId, boolean muted) {
        if (userId == UserManager.getInstance().getUserIdOrZero()) {
            // The toast is shown only to the muted user, but both views refresh for everyone.
            ToastUtils.show(muted ? "您已被老师禁言" : "您已被解除禁言");
        }
        owner.refreshMicView(owner.getRoomInfo());
        MicBasePresenter.refreshVideoViewFor(owner, owner.getRoomInfo());
    }


    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Stores a teacher speaker on the incoming roomInfo before any view refresh. The lookup
        // itself reads the engine's room.
        MicBasePresenter.handleTeacherEpisode(owner, MicBasePresenter.getEpisode(owner), roomInfo);
        // 未指定主视图时默认显示老师
        if (MicBasePresenter.getEpisode(owner) != null && EpisodeUtils.isTeacherFocused(MicBasePresenter.getEpisode(owner)) &&
                roomInfo.getLargeUid() == 0) {
            // The check reads the incoming room's large uid, but the teacher id is written to the
            // engine's room.
            owner.getRoomInfo().setLargeUid(owner.getRoomInfo().getTeacherId());
        }

        owner.refreshAllViews(roomInfo);
        startActiveSpeakerTracking(roomInfo);
        // The countdown resumes from the remaining time when there is a current speaker. For
        // example, room data with 30 seconds left counts down from 30; otherwise the countdown is
        // cancelled.
        if (owner.getRoomInfo().getCurrSpeaker() != null &&
                owner.getRoomInfo().getMicTimeRemain() > 0) {
            owner.startCountdown(owner.getRoomInfo().getMicTimeRemain());
        } else {
            MicBasePresenter.cancelCountdown(owner);
        }

        if (MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).onRoomInfoUpdated(roomInfo);
        }
    }

    @Override
    public void onUserBanned(int userId) {
        if (userId == UserManager.getInstance().getUserIdOrZero()) {
            ToastUtils.show("您已被老师禁言");
        }
        owner.refreshMicView(owner.getRoomInfo());
        MicBasePresenter.refreshVideoViewFor(owner, owner.getRoomInfo());
    }

    @Override
    public void onUserEntered(int userId) {
        // Entries by other students are ignored; only the local user or the teacher triggers a
        // refresh.
        if (UserManager.isCurrentUser(userId) ||
                userId == owner.getRoomInfo().getTeacherId()) {
            owner.refreshAllViews(owner.getRoomInfo());
        }
    }

    @Override
    public void onUserQuited(int userId) {
        // Same filter as onUserEntered: only the local user or the teacher leaving causes a
        // redraw.
        if (UserManager.isCurrentUser(userId) ||
                userId == owner.getRoomInfo().getTeacherId()) {
            owner.refreshAllViews(owner.getRoomInfo());
        }
    }

    @Override
    public void onUserUnBanned(int userId) {
        if (userId == UserManager.getInstance().getUserIdOrZero()) {
            ToastUtils.show("您已被解除禁言");
        }
        owner.refreshMicView(owner.getRoomInfo());
        MicBasePresenter.refreshVideoViewFor(owner, owner.getRoomInfo());
    }

    @Override
    public void onUserVideoSwitchChanged(int userId, boolean videoEnabled) {
        owner.refreshAllViews(owner.getRoomInfo());
    }

    @Override
    public void onVideoMicEvent(boolean interactMic) {
        owner.refreshAllViews(owner.getRoomInfo());
    }

    @Override
    public void onVideoStyleEvent(int newStyle, int oldStyle) {
        boolean isPlayback = MicBasePresenter.getEpisode(owner) != null &&
                EpisodeUtils.isTeacherFocused(MicBasePresenter.getEpisode(owner));

        // In teacher-focused mode, leaving style 0 puts the teacher in the large view before the
        // refresh.
        if (isPlayback &&
                oldStyle == 0) {
            owner.getRoomInfo().setLargeUid(owner.getRoomInfo().getTeacherId());
        }

        owner.refreshAllViews(owner.getRoomInfo());

        // Leaving style 4 passes true to the player callback. Leaving style 0 passes whether the
        // teacher's video is unfiltered, which is false when there is no teacher speaker.
        if (isPlayback) {
            if (oldStyle == 4) {
                MicBasePresenter.getPlayerCallback(owner).onMuteChanged(true);
            } else if (oldStyle == 0) {
                Speaker teacher = owner.getRoomInfo().getTeacherSpeaker();
                MicBasePresenter.getPlayerCallback(owner).onMuteChanged(teacher != null && !teacher.isVideoFiltered());
            }
        }
    }

    @Override
    public void onVideoYUV(int deviceId, int userId, SpeakerStateModel.SpeakerState frame) {
        // Frames are dropped when the owner has no engine.
        if (owner.getEngine() == null) {
            return;
        }
        // The large-view user's frame goes to the large renderer and every other user's frame to
        // the mic view. The helper, if present, receives all frames.
        if (userId == owner.getRoomInfo().getLargeUid()) {
            owner.videoPresenter.renderLargeFrame(userId, frame);
        } else {
            owner.getMicView().onUserSpeakerChanged(userId, frame);
        }

        if (MicBasePresenter.getScrambleMicHelper(owner) != null) {
            MicBasePresenter.getScrambleMicHelper(owner).onUserMicRequest(deviceId, userId, frame);
        }
    }
}
