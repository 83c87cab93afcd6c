package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.dlna.DLNASearchActivity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;
import org.fourthline.cling.support.model.PositionInfo;

public class DlnaPlaybackCallback implements ActionCallback {
    public final DLNASearchActivity activity;
    public final DlnaPlayer controlPoint;
    public final RouteRequest deviceInfo;

    public DlnaPlaybackCallback(final DLNASearchActivity activity, DlnaPlayer controlPoint, RouteRequest deviceInfo) {
        this.activity = activity;
        this.controlPoint = controlPoint;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void success(@Nullable ActionInvocation invocation) {
        // Playback starts only after the connect or set-URI action succeeds.
        controlPoint.play(new ActionCallback() {
            @Override
            public void success(@Nullable ActionInvocation invocation) {
                DLNASearchActivity.getConnectDialog(activity).dismiss();
                // A resume seek is only tried when the saved progress lies strictly inside the
                // media length; a progress of 0 plays from the start.
                if (DLNASearchActivity.getMediaInfo(activity).getProgress() > 0 && DLNASearchActivity.getMediaInfo(activity).getProgress() < DLNASearchActivity.getMediaInfo(activity).getDuration()) {
                    controlPoint.getPositionInfo(new ActionCallback() {
                        @Override
                        public void successWithOutput(@Nullable ActionInvocation actionInvocation, @Nullable Object output) {
                            // This cast assumes getPositionInfo reports a PositionInfo as its
                            // output.
                            PositionInfo info = (PositionInfo) output;
                            // The seek is skipped when the renderer is already at or past the
                            // saved position. Progress is in milliseconds, so dividing by 1000
                            // gives seconds for seek.
                            if (info.getTrackElapsedSeconds() < DLNASearchActivity.getMediaInfo(activity).getProgress()) {
                                controlPoint.seek(DLNASearchActivity.getMediaInfo(activity).getProgress() / 1000, new ActionCallback() {
                                });
                            }
                        }

                        @Override
                        public void success(@Nullable ActionInvocation actionInvocation) {
                        }
                    });
                }
                // UPnP callbacks may run off the main thread, so routing to the player screen is
                // posted to the UI thread.
                activity.runOnUiThread(() -> Router.getInstance().route(activity, deviceInfo));
            }

            @Override
            public void failure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
                DLNASearchActivity.getLoadingDialog(activity).dismiss();
                ToastUtils.q("播放失败:" + defaultMsg);
                DlnaLogger.log("播放失败 " + (operation == null ? "null" : operation.toString()) + " " + defaultMsg);
            }
        });
    }

    @Override
    public void failure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
        // 连接失败的话就移除与设备的链接
        ToastUtils.q("连接设备失败:" + defaultMsg);
        if (DLNASearchActivity.getDeviceAdapter(activity) != null) {
            DLNASearchActivity.getDeviceAdapter(activity).setSelectedDevice(null);
        }
        // The player is released so that a failed device is not reused on the next attempt.
        DlnaManager.getInstance().releasePlayer(controlPoint);
        DlnaLogger.log("连接设备失败 " + (operation == null ? "null" : operation.toString()) + " " + defaultMsg);
    }
}
