/*
 * Registers on the live engine in its constructor and turns each network statistics report into a
 * poor or fine verdict. It counts poor verdicts in a row on the UI thread. Once the count reaches
 * POOR_REPORTS while the bottom bar's video switch is enabled and video is on, it shows a single
 * dialog whose confirm button turns video off through the bottom bar.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBottomBar;

/**
 * Watches the live room's network statistics; after several poor reports in a row while the
 * teacher's video is on, it offers once to switch the video off and keep audio and slides.
 */
public class LiveStatusMonitor {

    /**
     * A report is poor when the loss rate is at least 0.2 or the round trip is at least 1000 ms;
     * either one alone is enough.
     */
    public static final float POOR_LOSS_RATE = 0.2f;
    public static final int POOR_RTT_MS = 1000;
    public static final int POOR_REPORTS = 5;

    public final Activity activity;
    public final DialogManager dialogManager;
    public final LiveBottomBar bottomBar;
    public int poorReports;
    public boolean offered;

    public LiveStatusMonitor(Activity activity, DialogManager dialogManager, Live engine, LiveBottomBar bottomBar) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.bottomBar = bottomBar;
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onNetStatistics(int txQuality, float lossRate, int rttMs, int upKBitrate, int downKBitrate) {
                // Runs onNetworkReport on the UI thread. Example: lossRate 0.1 with rttMs 1200 is
                // poor, and so is lossRate 0.25 with rttMs 80.
                activity.runOnUiThread(() -> onNetworkReport(lossRate >= POOR_LOSS_RATE || rttMs >= POOR_RTT_MS));
            }
        });
    }

    final void onNetworkReport(boolean poor) {
        // Any fine report resets the streak. Example: poor, poor, fine, then five poor reports
        // reach 5 only on the last of them.
        poorReports = poor ? poorReports + 1 : 0;
        if (offered || poorReports < POOR_REPORTS || !bottomBar.isVideoSwitchEnabled() || !bottomBar.isVideoOn()) {
            return;
        }
        // Set before the dialog shows, so each monitor offers the dialog at most once, whatever
        // the user picks.
        offered = true;
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(dialogManager);
        builder.setMessage("当前网络较差，关闭视频可以更流畅地听课");
        builder.setPositiveText("关闭视频");
        builder.setNegativeText("继续观看");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                bottomBar.setVideoOn(false);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        builder.build().show();
    }
}
