/*
 * Handles a route request in code; the result says whether it took the request.
 */
package unnamed;

import android.content.Context;

/**
 * A route target that is code rather than an activity (RouteMeta.Type.ROUTING).
 */
public interface RouteHandler {
    boolean handle(Context context, RouteRequest request, RouterCallback callback);
}
