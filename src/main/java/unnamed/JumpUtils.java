/*
 * Routes a link either to the in-app browser or straight to the Router.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class JumpUtils {

    private JumpUtils() {
    }

    /**
     * Web addresses open in the in-app browser, other paths go to the router.
     */
    public static void jump(Context context, String url) {
        // A null context or a null or empty url is ignored rather than opened.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The prefix check covers both http and https addresses.
        if (url.startsWith("http")) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/browser");
            // The address travels as the "url" parameter of the "/browser" route.
            builder.addParam("url", url);
            Router.getInstance().open(context, builder.build());
        } else {
            Router.getInstance().open(context, url);
        }
    }
}
