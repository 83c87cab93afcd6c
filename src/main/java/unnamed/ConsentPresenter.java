/*
 * Drives the current user's mic button in a live room. The constructor registers an engine
 * callback, and each mic, queue or room event re-reads that user's mic state from the latest
 * RoomInfo and pushes it to MicActionView. Applying for the mic first needs audio and camera
 * permission; a refusal shows a dialog whose positive button requests them again. Cancelling asks
 * for confirmation when the state is 11 (queued) or 12 (speaking), as the dialog texts show,
 * before calling cancelMic.
 */
package unnamed;

import android.Manifest;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;

public class ConsentPresenter {
    public FbActivity activity;
    public Live live;
    public RoomInfo roomInfo;
    public MicActionView listener;
    public interface MicActionView {
        void updateMicActionButton(@Speaker.MicState int state);
    }
    public ConsentPresenter(FbActivity activity, Live live, MicActionView listener){
        this.activity = activity;
        this.live = live;
        this.listener = listener;
        // Every handler except onRoomInfo reads roomInfo as last set by onRoomInfo, and roomInfo
        // stays null until that first call arrives.
        live.addEngineCallback(new EngineCallback(){
            @Override
            public void onMicApplied(UserInfo userInfo) {
                refreshSpeakerStatus();
            }

            @Override
            public void onMicApproved(UserInfo userInfo, int position, boolean isFrontCamera, boolean isMuteAudio, boolean isMuteVideo, boolean isEnableExtraDevice) {
                refreshSpeakerStatus();
            }

            @Override
            public void onMicCancelAll() {
                refreshSpeakerStatus();
            }

            @Override
            public void onMicCanceled(int position, int userId) {
                refreshSpeakerStatus();
            }

            @Override
            public void onMicQueueClosed() {
                refreshSpeakerStatus();
            }

            @Override
            public void onMicQueueOpened() {
                refreshSpeakerStatus();
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // The room is stored before the refresh so that the push reads the new room.
                ConsentPresenter.this.roomInfo = roomInfo;
                refreshSpeakerStatus();
            }
        });
    }

    private void refreshSpeakerStatus() {
        pushMicState();
    }

    // 请求音视频权限
    public void requestMediaPermissions() {
        PermissionRequest permissionRequest = PermissionRequest.request(activity);
        // Both permissions are requested together in one request.
        permissionRequest.require(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        permissionRequest.start(new PermissionRequest.PermissionRequestCallback() {
            @Override
            public void onRequestResult(boolean granted) {
                // Granted means both audio and camera were granted.
                if (granted) {
                    applyForMic(true);
                } else {
                    applyForMic(false);
                }
            }
        });
    }

    public void applyForMic(boolean isGranted) {
        if (isGranted) {
            // A negative result is taken to mean the mic queue is full. On success, state 11 (the
            // queued state that cancelMicOrQueue checks for) is pushed at once, without waiting for an
            // engine callback.
            if (live.applyMic() >= 0) {
                listener.updateMicActionButton(11);
            } else {
                ViewStateHelper.toast("当前麦序已满");
            }
        } else {
            // On a refusal the permission dialog is shown instead of applying for the mic.
            showMediaPermissionDialog();
        }
    }

    public final void pushMicState() {
        // The state is looked up for the current user's id in the room last received.
        @Speaker.MicState int micState = roomInfo.getSpeakerMicStatus(UserManager.getInstance().getUserIdOrZero());
        listener.updateMicActionButton(micState);
    }

    // 取消排队/发言
    public void cancelMicOrQueue() {
        @Speaker.MicState int status = roomInfo.getSpeakerMicStatus(UserManager.getInstance().getUserIdOrZero());
        // This reads the state from roomInfo again and does not use the value last pushed to the
        // listener.
        if (11 == status) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("正在排队中，确认退出排队吗？");
            builder.setPositiveText("确认");
            builder.setNegativeText("返回");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    // cancelMic runs only when the user confirms; pressing "返回" does nothing.
                    getLive().cancelMic(UserManager.getInstance().getUserIdOrZero());
                }
            });
            builder.build().show();
        } else if (12 == status) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("正在发言中，确认退出发言吗？");
            builder.setPositiveText("确认");
            builder.setNegativeText("返回");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    getLive().cancelMic(UserManager.getInstance().getUserIdOrZero());
                }
            });
            builder.build().show();
        } else {
            // Any other state cancels at once, with no dialog.
            live.cancelMic(UserManager.getInstance().getUserIdOrZero());
        }
    }

    private void showMediaPermissionDialog() {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(activity);
        alertBuilder.setManager(activity.getDialogManager());
        alertBuilder.setMessage("此功能需要允许录音和视频权限");
        // The dialog cannot be dismissed by cancelling, so the user must press a button. Only the
        // positive button has an action, which requests the permissions again; "退出" just closes
        // the dialog.
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveText("申请权限");
        alertBuilder.setNegativeText("退出");
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                requestMediaPermissions();
            }
        });
        alertBuilder.build().show();
    }

    private Live getLive() {
        return live;
    }
}
