/*
 * Handles the local user's microphone actions in a live room on top of MicBasePresenter. It asks
 * for the audio-recording permission, applies for or leaves the mic queue, mutes and unmutes the
 * local mic, and switches video capture on or off. Each action calls the Live engine kept in the
 * live field. The result is then reported through the inherited micView callbacks, a toast, or a
 * confirmation dialog built with AlertDialog.AlertBuilder. The user's mic status is read from
 * getRoomInfo(), keyed by the id that UserManager returns.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import unnamed.MicStateForwarder;
import unnamed.PermissionDialogCallback;
import unnamed.PermissionRequest;
import unnamed.RoomCallback;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

public class MicPresenter extends MicBasePresenter {

    /**
     * Kept here as well as being passed to the superclass, so the methods below call the Live
     * engine through this field.
     */
    public Live live;

    public MicPresenter(FbActivity activity, Live live, PlayerPresenter.ViewCallback viewCallback, RoomCallback playerView, Episode episode) {
        super(activity, live, viewCallback, playerView, episode);
        this.live = live;
    }

    /**
     * Asks only for RECORD_AUDIO, and hands the outcome to a MicStateForwarder that wraps this
     * presenter.
     */
    public void requestMicPermission() {
        PermissionRequest request = PermissionRequest.with(activity);
        request.permission("android.permission.RECORD_AUDIO");
        request.request(new MicStateForwarder(this));
    }

    /**
     * With open true, this applies for a mic slot: any position of zero or more counts as success
     * and moves the view to state 11 (queueing, per the codes in cancelMicOrQueue), while a
     * negative position toasts that the mic queue is full. With open false, no engine call is
     * made; instead a non-cancelable dialog asking for recording and video permission is shown,
     * and its buttons go to PermissionDialogCallback.
     */
    public void switchMic(boolean open) {
        if (open) {
            int position = live.applyMic();
            if (position >= 0) {
                micView.onMicStateChanged(11);
            } else {
                ViewStateHelper.toast("当前麦序已满");
            }
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());

            builder.setMessage("此功能需要允许录音和视频权限");
            builder.setCancelable(false);
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCallback(new PermissionDialogCallback(this));

            AlertDialog dialog = builder.build();
            dialog.show();
        }
    }

    /**
     * When open is true the local mic is muted, the speaker entry is marked audio-off and the view
     * gets state 20. When open is false the mic is unmuted, the entry is marked audio-on and the
     * view gets state 21. If the current user has no speaker entry, only the engine, the view and
     * the toast are updated.
     */
    public void toggleSelfAudio(boolean open) {
        Speaker speaker = getRoomInfo().getSpeakerByUid(UserManager.getInstance().getUserIdOrZero());
        if (open) {
            live.muteLocalMic();
            if (speaker != null) {
                speaker.setAudioOpen(false);
            }
            micView.onMyMicChanged(20);
            ToastUtils.toast("已关闭我的声音");
        } else {
            live.unMuteLocalMic();
            if (speaker != null) {
                speaker.setAudioOpen(true);
            }
            micView.onMyMicChanged(21);
            ToastUtils.toast("已开启我的声音");
        }
    }

    /**
     * Queueing (11) and speaking (12) both ask for confirmation first, and cancelMic runs only on
     * the positive button. Any other status calls cancelMic at once with no dialog. The two dialog
     * branches differ only in their message.
     */
    public void cancelMicOrQueue() {
        int currentStatus = getRoomInfo().getSpeakerMicStatus(
                UserManager.getInstance().getUserIdOrZero());
        // 11：排队中，12：发言中
        if (11 == currentStatus) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("正在排队中，确认退出排队吗？");
            builder.setPositiveText("确认");
            builder.setNegativeText("返回");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    // The user id is read again when the button is pressed, not when the dialog
                    // was built.
                    live.cancelMic(UserManager.getInstance().getUserIdOrZero());
                }
            });
            AlertDialog dialog = builder.build();
            dialog.show();
        } else if (12 == currentStatus) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("正在发言中，确认退出发言吗？");
            builder.setPositiveText("确认");
            builder.setNegativeText("返回");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    live.cancelMic(UserManager.getInstance().getUserIdOrZero());
                }
            });
            AlertDialog dialog = builder.build();
            dialog.show();
        } else {
            live.cancelMic(UserManager.getInstance().getUserIdOrZero());
        }
    }

    /**
     * Does nothing unless the room has video mic enabled. Otherwise it forwards to
     * openVideoCapture or closeVideoCapture, passing true in both cases.
     */
    public void toggleVideoCapture(boolean open) {
        if (!getRoomInfo().isVideoMicOpen()) {
            return;
        }
        if (open) {
            live.openVideoCapture(true);
        } else {
            live.closeVideoCapture(true);
        }
    }

}
