/*
 * Wraps an Activity as a ClickLogFunction. apply hands the held activity and the route builder to
 * LoginRouter.appendPageSource, then returns that same builder.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.module.account.login.LoginRouter;

public final class ActivityLoginApplier implements ClickLogFunction {
    public final Activity activity;

    public ActivityLoginApplier(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object input) {
        Activity activity = this.activity;
        // The input must be a RouteRequestBuilder; any other type makes this cast throw
        // ClassCastException.
        RouteRequest.RouteRequestBuilder builder = (RouteRequest.RouteRequestBuilder) input;
        LoginRouter.appendPageSource(activity, builder);
        return builder;
    }
}
