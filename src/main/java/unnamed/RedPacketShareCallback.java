/*
 * After a red packet opens, shows the share dialog for the given link and best-luck position on
 * the stored activity.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;

/**
 * Once the red packet is opened, offers to share its link.
 */
public class RedPacketShareCallback implements RedPacketShareDialog.RedPacketResultListener {
    public final FbActivity activity;

    public RedPacketShareCallback(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedPacketOpened(String shareUrl, int bestLuckPosition) {
        // No further listener is passed to the share dialog.
        RedPacketShareDialog.showShareDialog(activity, shareUrl, bestLuckPosition, null);
    }
}
