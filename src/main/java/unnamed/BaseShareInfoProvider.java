/*
 * Loads share info lazily and returns the same object on later calls.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * Loads the share info once and keeps it for later shares from the same sheet.
 */
public abstract class BaseShareInfoProvider implements ShareTarget.ShareInfoProvider {
    public ShareInfo shareInfo;

    public abstract ShareInfo loadShareInfo() throws Exception;

    @Override
    public synchronized ShareInfo getShareInfo() throws Exception {
        // Because the method is synchronized, concurrent first calls load only once. If the load
        // throws or returns null, shareInfo stays null and the next call loads again.
        if (shareInfo == null) {
            shareInfo = loadShareInfo();
        }
        return shareInfo;
    }
}
