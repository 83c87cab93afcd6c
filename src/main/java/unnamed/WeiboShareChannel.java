/*
 * Share target for Weibo. It counts as available when at least one installed service answers the
 * Weibo SDK identity action. Sharing is handed to WeiboShareHelper with the app context, and its
 * callbacks are mapped onto the target item's success, cancel or failure.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.vallenix.android.module.share.ShareInfo;

import java.util.List;

public class WeiboShareChannel extends ShareTarget {

    public WeiboShareChannel(ShareInfoProvider shareInfoProvider) {
        super(shareInfoProvider);
    }

    @Override
    public boolean isAvailable() {
        // The service query uses flags 0, and a null or empty result marks the channel as
        // unavailable.
        Intent intent = new Intent("com.sina.weibo.action.sdkidentity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resolveInfoList = AppContextHolder.getInstance().getContext().getPackageManager()
                .queryIntentServices(intent, 0);
        return resolveInfoList != null && !resolveInfoList.isEmpty();
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTargetItem targetItem) {
        WeiboShareHelper.startWeiboShare(
                AppContextHolder.getInstance().getContext(),
                shareInfo,
                new CompletionListener() {
                    @Override
                    public void onResult(ResultEvent res) {
                        // Every result delivered here is reported as a failure with a message-less
                        // Throwable, whatever res holds.
                        targetItem.onFail(shareInfo, new Throwable());
                    }

                    @Override
                    public void onCancel() {
                        targetItem.onCancel(shareInfo);
                    }

                    @Override
                    public void onComplete() {
                        targetItem.onSuccess(shareInfo);
                    }
                });
    }
}
