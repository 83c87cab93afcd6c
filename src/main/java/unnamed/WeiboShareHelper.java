/*
 * Starts the Weibo share screen and keeps the caller's completion listener and a share id in
 * static fields for that screen to pick up. Only one share is tracked at a time, so starting
 * another replaces the stored listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.WeiboShareActivity;

/**
 * Weibo 分享 helper
 */
public class WeiboShareHelper {
    public static CompletionListener callback;
    public static String shareId;

    public static String getShareId() {
        return shareId;
    }

    public static CompletionListener takeCallback(boolean take) {
        CompletionListener callbackTmp = callback;
        // With take set to true the listener is handed out once and then cleared so it cannot be
        // called twice; with false the caller only peeks at it.
        if (take) {
            callback = null;
        }
        return callbackTmp;
    }

    public static void setShareId(String id) {
        shareId = id;
    }

    public static void startWeiboShare(Context context, ShareInfo shareInfo, CompletionListener callback) {
        WeiboShareHelper.callback = callback;
        Intent shareInfoIntent = new Intent(context, WeiboShareActivity.class);
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            shareInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both extras use class names as their keys.
        shareInfoIntent.putExtra(ShareActivityExtras.class.getName(), 4);
        shareInfoIntent.putExtra(ShareInfo.class.getName(), shareInfo);
        context.startActivity(shareInfoIntent);
    }

}
