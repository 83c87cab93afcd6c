/*
 * Supplies share info for the today-sign dialog by reading the dialog's shareUrl at the moment
 * loadShareInfo runs, so the image shared is the card the dialog holds at that time.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.vip.punchclock.todaysign.PunchTodaySignDialog;

/**
 * Share content of the today-sign card: the card image the dialog shows.
 */
public class ShareCallback extends BaseShareInfoProvider {

    public final PunchTodaySignDialog dialog;

    public ShareCallback(PunchTodaySignDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ShareInfo loadShareInfo() {
        ShareInfo shareInfo = new ShareInfo();
        // The same url serves as both the full image and the thumbnail.
        shareInfo.imageUrl = dialog.shareUrl;
        shareInfo.thumbUrl = dialog.shareUrl;
        return shareInfo;
    }
}
