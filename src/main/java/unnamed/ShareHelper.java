/*
 * Only a holder for ShareTargetItem, the callback interface that reports each step and outcome of
 * a share, with error codes and exceptions as separate callbacks.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

public class ShareHelper {

    /**
     * Progress and outcome of one share, from start to success, cancel or error.
     */
    public interface ShareTargetItem {
        void onStart(ShareInfo info);

        void onComplete(ShareInfo info);

        void onShare(ShareInfo info);

        void onSuccess(ShareInfo info);

        void onError(ShareInfo info, Throwable e);

        void onCancel();

        void onErrorCode(int code, String message);

        void onException(Throwable t);
    }
}
