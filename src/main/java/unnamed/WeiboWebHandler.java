/*
 * Web handler for the Weibo SDK's WebActivity, passing null as the middle argument.
 */
package unnamed;

import com.sina.weibo.sdk.web.WebActivity;

public final class WeiboWebHandler extends BaseWebHandler {

    public WeiboWebHandler(WebActivity activity, WebCallback callback) {
        super(activity, null, callback);
    }
}
