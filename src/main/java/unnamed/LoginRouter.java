/*
 * Builds a RouteRequest for the login path from the caller's parameters plus a required flag, and
 * opens it through the Router.
 */
package unnamed;

import android.app.Activity;

/**
 * Opens the login page with extra parameters (e.g. which button asked for it).
 */
public class LoginRouter {

    public static boolean toLogin(Activity activity, boolean required, RouteParams.Builder params) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri(LoginHelper.LOGIN_PATH)
                .addParams(params.build())
                .addParam("required", required)
                .build();
        return Router.getInstance().open(activity, request);
    }
}
