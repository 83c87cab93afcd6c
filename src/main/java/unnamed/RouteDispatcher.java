/*
 * Hands a URL to the route handler registered with UrlRouter and returns its result, or false when
 * no handler is set.
 */
package unnamed;

import android.content.Context;

public class RouteDispatcher {

    public interface RouteHandler {
        boolean handleRoute(Context context, String text);
    }

    public static boolean dispatchRoute(Context context, String url) {
        if (UrlRouter.getRouteHandler() == null) {
            return false;
        }

        return UrlRouter.getRouteHandler().handle(context, url);
    }
}
