/*
 * Static entry point for the share module. init passes the Tencent, WeChat and Weibo app ids to
 * their helpers and registers the web share interface for JavaScript calls. getListener gives
 * callers a share callback that is never null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.webview.JsMethodManager;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class ShareConfig {

    /**
     * Optional process-wide callback; when it is null, getListener substitutes a do-nothing one.
     */
    public static ShareHelper.ShareTargetItem listener;

    @NonNull
    public static ShareHelper.ShareTargetItem getListener() {
        if (listener != null) {
            return listener;
        }
        // A new no-op instance is created on every call while listener is null; it is not stored
        // back into listener.
        return new ShareHelper.ShareTargetItem() {
            @Override
            public void onStart(ShareInfo info) {
            }

            @Override
            public void onComplete(ShareInfo info) {
            }

            @Override
            public void onShare(ShareInfo info) {
            }

            @Override
            public void onSuccess(ShareInfo info) {
            }

            @Override
            public void onError(ShareInfo info, Throwable e) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onErrorCode(int code, String message) {
            }

            @Override
            public void onException(Throwable t) {
            }
        };
    }

    public static IWXAPIEventHandler takeWeChatHandler(boolean clear){
        // Passing true hands the WeChat handler over once and clears it, so a second take returns
        // null.
        return WeChatShare.takeWeChatHandler(clear);
    }

    public static void init(String tencentAppId, String weChatAppId, String weiboAppId,
                            int wechatShareIconRes) {
        // Removes every occurrence of "tencent" from the id, e.g. "tencent1105" becomes "1105".
        TencentSdkConfig.setAppId(tencentAppId.replace("tencent", ""));
        final String packageName = AppContextHolder.getInstance()
                .getApplication()
                .getPackageName();
        // The app package name becomes WeChat's transaction prefix; init must run before any
        // WeChat share, since createApi reads the app id configured here.
        WeChatShare.configure(packageName,
                weChatAppId,
                wechatShareIconRes,
                FbAppConfig.getInstance().isLogEnabled());

        WeiboShareHelper.setShareId(weiboAppId);
        JsMethodManager.registerJsMethod(ShareWebInterface.class);
    }

}
