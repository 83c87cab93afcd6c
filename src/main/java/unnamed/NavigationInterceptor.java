/*
 * Fallback routing hook, given the context and launcher it may use to start the request.
 */
package unnamed;

import android.content.Context;

/**
 * Gets a request the route table could not dispatch; true when it handled it.
 */
public interface NavigationInterceptor {
    boolean intercept(Context context, IntentLauncher launcher, RouteRequest request);
}
