/*
 * Sets a download button's icon, click action and animation from the stored download status. A
 * null or UNKNOWN status shows the idle icon, and a click on it checks the network. Offline shows
 * a notice, mobile data asks for confirmation through DownloadConfirmListener, and Wi-Fi calls
 * callback.onResult(false) at once. COMPLETED and every other status only show a toast on click,
 * with an SVGA animation for completed, running or queued downloads. Every click is then reported
 * to the analytics tracker.
 */
package unnamed;

import android.widget.ImageView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.taskqueue.request.Status;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

final public class DownloadIconBinder {
    /**
     * courseCustomStatus only decides whether the completed animation plays; bookCustomStatus
     * picks the branch.
     */
    static public void bindDownloadState(
            FbActivity activity, BooleanCallback callback, ImageView imageView,
            SVGAImageView svgaImageView, Status bookCustomStatus, Status courseCustomStatus) {
        // No status yet (nothing stored for the episode) shows as not downloaded.
        if (bookCustomStatus == null) {
            bookCustomStatus = Status.UNKNOWN;
        }
        switch (bookCustomStatus) {
            case UNKNOWN:
                imageView.setImageResource(R.drawable.video_download_idle);
                imageView.setOnClickListener(v -> {
                    if (!DeviceInfo2.getInstance().isNetworkConnected()) {
                        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                        builder.setManager(activity.getDialogManager());
                        builder.setTitle(R.string.network_not_available);
                        builder.setPositiveText(R.string.ok);
                        builder.setNegativeText("");
                        builder.build().show();
                    } else {
                        if (!DeviceInfo2.getInstance().isWifiConnected()) {
                            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                            builder.setManager(activity.getDialogManager());
                            builder.setTitle(R.string.download_no_wifi);
                            builder.setPositiveText(R.string.download_no_wifi_download);
                            builder.setNegativeText(R.string.cancel);
                            builder.setCallback(new DownloadConfirmListener(callback));
                            builder.build().show();
                        } else {
                            callback.onResult(false);
                        }
                    }
                    // Runs for every click in this branch, after whichever dialog or callback path
                    // was taken.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case COMPLETED:
                imageView.setImageResource(R.drawable.video_download_succ);
                imageView.setOnClickListener(v -> {
                    ToastUtils.showToast("已下载完成");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The finished animation is skipped when the course status is PAUSED.
                if (courseCustomStatus != Status.PAUSED) {
                    SvgaPlayHelper.playSvgaWithListener(svgaImageView,
                            "video_downloaded.svga", 1, false, new DownloadedAnimationCallback());
                }
                break;
            // Covers every status other than UNKNOWN and COMPLETED, including PAUSED, RUNNING and
            // QUEUED.
            default:
                imageView.setImageResource(R.drawable.video_downloading);
                imageView.setOnClickListener(v -> {
                    ToastUtils.showToast("下载中");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Only RUNNING and QUEUED animate; a status such as PAUSED keeps the downloading
                // icon and toast without animation.
                if (Status.RUNNING == bookCustomStatus || Status.QUEUED == bookCustomStatus) {
                    SvgaPlayHelper.playSvga(svgaImageView, "video_downloading.svga", 0, false);
                }
                break;
        }
    }
}
