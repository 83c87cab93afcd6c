/*
 * Static helpers that open login, account and agreement screens by route path through the shared
 * Router, plus converters that turn Intent extras into a string map. Routes that carry parameters
 * are built with RouteRequestBuilder before navigate is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class LoginRouter2 {
    public static void openPasswordLogin(Context context) {
        // Besides the path, passes 0 and a fixed integer option straight to the router.
        Router.getInstance().navigateByPathWithOptions(context, "/login/password", 0, 268468224);
    }

    public static Map<String, String> intentExtrasMap(Intent intent) {
        // A null intent yields a new empty mutable map instead of null.
        return intent == null ? new HashMap<>() : bundleToMap(intent.getExtras());
    }

    public static Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                // Entries whose value is null are skipped; any other value is stored as its
                // toString, so an int 5 becomes "5".
                Object value = bundle.get(str);
                if (value != null) {
                    map.put(str, value.toString());
                }
            }
        }
        return map;
    }

    public static void openPrivacyPolicy(Context mContext) {
        // The privacy document's address comes from AgreementConfig, while the user agreement
        // below uses a fixed address.
        PdfOpener.open(mContext, AgreementConfig.getInstance().getPrivacyUrl());
    }

    public static void openUserAgreement(Context mContext) {
        PdfOpener.open(mContext, "https://agreement.example/user-agreement/index.html");
    }

    public static void openLoginSelect(Context context) {
        Router.getInstance().navigateByPath(context, "/login/select");
    }

    public static void openPasswordLoginWithButton(Context context, String str) {
        Router instance = Router.getInstance();
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath("/login/password");
        // The button text travels with the route under a logging parameter key.
        routeRequestBuilder.addParam("com.vallenix.android.log.event.original_button", str);
        instance.navigate(context, routeRequestBuilder.build());
    }

    public static void openPasswordReset(Context context, boolean showSimplePasswordTip) {
        RouteRequest.RouteRequestBuilder routeRequestBuilder;
        RouteRequest route;
        routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath("/account/login/password/reset");
        routeRequestBuilder.addParam("isShowSimplePasswordTip", showSimplePasswordTip);
        route = routeRequestBuilder.build();
        Router.getInstance().navigate(context, route);
    }

    public static void openLoginVerification(Context context) {
        // Chain of defaults: no tourist animation, then no builder customizer.
        openLoginVerificationAnim(context, false);
    }

    public static void openLoginVerificationAnim(Context context, boolean useTouristAnim) {
        openLoginVerificationCustomized(context, useTouristAnim, null);
    }

    public static void openLoginVerificationCustomized(Context context, boolean useTouristAnim,
            ClickLogFunction<RouteRequest.RouteRequestBuilder, RouteRequest.RouteRequestBuilder> builderCustomizer) {
        RouteRequest.RouteRequestBuilder routeRequestBuilder;
        RouteRequest route;
        routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath("/login/verification");
        routeRequestBuilder.addParam("useTouristAnim", useTouristAnim);
        // The customizer may return a different builder, and that returned builder is the one that
        // gets built; with null, the builder is used as set up above.
        if(builderCustomizer!=null)
            routeRequestBuilder = builderCustomizer.apply(routeRequestBuilder);
        route = routeRequestBuilder.build();
        Router.getInstance().navigate(context, route);
    }
}
