/*
 * Function applied to a route builder before the login page opens. It delegates to
 * LoginRouter.appendPageSource with the activity captured at construction and returns the builder
 * that call answers.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.module.account.login.LoginRouter;

/**
 * Adds the page source of the given activity (previous page and original button) to the route of
 * the login page it opens.
 */
public class LoginCallback implements ClickLogFunction<RouteRequest.RouteRequestBuilder, RouteRequest.RouteRequestBuilder> {
    public final Activity activity;

    public LoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RouteRequest.RouteRequestBuilder apply(RouteRequest.RouteRequestBuilder builder) {
        return LoginRouter.appendPageSource(activity, builder);
    }
}
