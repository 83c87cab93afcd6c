/*
 * Runs one share through a fixed order of callbacks on the item: onStart, then either
 * onUnavailable or, once the provider has built the content, onPrepareShare followed by the
 * subclass's share(info, item). Subclasses write that abstract method and may override isAvailable
 * and isEnabled. The provider is set once in the constructor, and every share call on the instance
 * uses it.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One share channel. share(item, channel, tag) loads the share info off the main thread, then
 * hands it to the channel's share(info, item) when the channel is available.
 */
public abstract class ShareTarget {

    /**
     * Supplies the content to share; may block (it runs on an io thread).
     */
    public interface ShareInfoProvider {
        ShareInfo getShareInfo() throws Exception;
    }

    /**
     * Receives the progress and outcome of one share.
     */
    public interface ShareTargetItem {
        void onStart(int channel, String tag);

        void onSuccess(ShareInfo shareInfo);

        void onCancel(ShareInfo shareInfo);

        void onFail(ShareInfo shareInfo, Throwable throwable);

        void onUnavailable();

        void onException(Throwable throwable);

        /**
         * Called with the share info once it is built, before it is handed to the channel.
         */
        default void onPrepareShare(ShareInfo shareInfo) {
        }
    }

    public final ShareInfoProvider shareInfoProvider;

    public ShareTarget(ShareInfoProvider shareInfoProvider) {
        this.shareInfoProvider = shareInfoProvider;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract void share(ShareInfo shareInfo, ShareTargetItem item);

    public void share(ShareTargetItem item, int channel, String tag) {
        // onStart always comes first, even when the channel then turns out to be unavailable and
        // nothing else runs.
        item.onStart(channel, tag);
        if (!isAvailable()) {
            item.onUnavailable();
            return;
        }
        // An exception from getShareInfo, a null it returns (fromCallable rejects null), or an
        // exception thrown inside the success lambda goes to item.onException; in the first two
        // cases neither onPrepareShare nor the channel's share runs.
        Observable.fromCallable(shareInfoProvider::getShareInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareInfo -> {
                    item.onPrepareShare(shareInfo);
                    share(shareInfo, item);
                }, item::onException);
    }
}
