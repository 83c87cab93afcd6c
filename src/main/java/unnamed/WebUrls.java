/*
 * Builds points-mall addresses and opens them on the browser route. pointsBase appends /points to
 * KeApiConfig's base url and feeds the detail and FAQ methods, which open the page straight away
 * and return Router's result. buildUrl instead joins ApiEnvironment's host, the suffix and the
 * course query.
 */
package unnamed;

import android.content.Context;

/**
 * Pages of the points mall, served under the app's base address (host plus the app's suffix).
 */
public class WebUrls {
    public static String pointsBase() {
        return KeApiConfig.getBaseUrl() + "/points";
    }

    /**
     * The mall's home page for the given app and course, e.g. ".../gwy/points?course=xingce".
     */
    public static String buildUrl(String suffix, String course) {
        // A null course gives an empty course value rather than the text null.
        return ApiEnvironment.getHost() + suffix + "/points?course=" + (course == null ? "" : course);
    }

    /**
     * Opens the points detail page; answers whether it was opened.
     */
    public static boolean isDetailAllowed(Context context) {
        return openPage(context, pointsBase() + "/detail");
    }

    /**
     * Opens the points FAQ page; answers whether it was opened.
     */
    public static boolean isFaqAllowed(Context context) {
        return openPage(context, pointsBase() + "/faq");
    }

    /**
     * Returns Router's answer for the browser route, with the url as the only param.
     */
    public static boolean openPage(Context context, String url) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/browser");
        builder.addParam("url", url);
        return Router.getInstance().open(context, builder.build());
    }
}
