/*
 * Handles the steps after a device connection. When the connection action starts, onStart asks the
 * same player to play. When play starts, the callback closes the dialog, may resume from the
 * activity's saved progress, and calls Router with the device info on the main thread. A play
 * failure closes the dialog, shows a toast and logs. A connection failure shows a toast, clears
 * the selected device and hands the player back to the shared manager.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.dlna.DLNASearchActivity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;
import org.fourthline.cling.support.model.PositionInfo;

public class DlnaPlaybackCallback implements UpnpActionListener {
    public final DLNASearchActivity activity;
    public final DlnaPlayer controlPoint;
    public final RouteRequest deviceInfo;

    public DlnaPlaybackCallback(final DLNASearchActivity activity, DlnaPlayer controlPoint, RouteRequest deviceInfo) {
        this.activity = activity;
        this.controlPoint = controlPoint;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onStart(@Nullable ActionInvocation invocation) {
        controlPoint.play(new UpnpActionListener() {
            @Override
            public void onStart(@Nullable ActionInvocation invocation) {
                activity.getDialogManager().dismissDialog();
                // Resumes only when the saved progress lies strictly between 0 and the duration,
                // so an item at 0 or at its end plays without a seek.
                if (activity.mediaInfo.getProgress() > 0 && activity.mediaInfo.getProgress() < activity.mediaInfo.getDuration()) {
                    controlPoint.getPositionInfo(new UpnpActionListener() {
                        @Override
                        public void onSuccess(@Nullable ActionInvocation actionInvocation, @Nullable Object output) {
                            PositionInfo info = (PositionInfo) output;
                            // Seeks only if the device reports less elapsed time than the saved
                            // progress. The seek value is progress / 1000 with integer division,
                            // so 90500 gives 90.
                            if (info.getTrackElapsedSeconds() < activity.mediaInfo.getProgress()) {
                                controlPoint.seek(activity.mediaInfo.getProgress() / 1000, new UpnpActionListener() {
                                });
                            }
                        }

                        @Override
                        public void onStart(@Nullable ActionInvocation actionInvocation) {
                        }
                    });
                }
                // Runs whether or not a position query was issued, without waiting for its answer.
                // runOnUiThread puts the route call on the main thread.
                activity.runOnUiThread(() -> Router.getInstance().route(activity, deviceInfo));
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
                activity.getDialogManager().dismissDialog();
                ToastUtils.show("播放失败:" + defaultMsg);
                DlnaLogger.log("播放失败 " + (operation == null ? "null" : operation.toString()) + " " + defaultMsg);
            }
        });
    }

    @Override
    public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
        // 连接失败的话就移除与设备的链接
        ToastUtils.show("连接设备失败:" + defaultMsg);
        // The adapter may be null here, so only the release of the player and the log line run on
        // every failure.
        if (activity.deviceAdapter != null) {
            activity.deviceAdapter.setSelectedDevice(null);
        }
        DlnaManager.getInstance().releasePlayer(controlPoint);
        DlnaLogger.log("连接设备失败 " + (operation == null ? "null" : operation.toString()) + " " + defaultMsg);
    }
}
