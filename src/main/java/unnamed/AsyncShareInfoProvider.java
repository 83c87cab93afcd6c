/*
 * Lets subclasses implement only loadShareInfo. getShareInfo calls it directly on the caller's
 * thread, and any exception it throws reaches that caller unchanged.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * Share info that has to be fetched first (e.g. a token from the server); the share flow asks for
 * it off the main thread, so loadShareInfo may block.
 */
public abstract class AsyncShareInfoProvider implements ShareTarget.ShareInfoProvider {

    public abstract ShareInfo loadShareInfo() throws Exception;

    @Override
    public ShareInfo getShareInfo() throws Exception {
        return loadShareInfo();
    }
}
