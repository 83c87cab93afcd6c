/*
 * Web page addresses for the score feature, each built from the depot host, plus helpers that open
 * two of them through the in-app "/browser" route. Both helpers return whatever the router's
 * navigate call reports.
 */
package unnamed;

import android.content.Context;

public class ScoreWebUrls {
    /**
     * The host is read once when the class loads, so a later change to it is not reflected in
     * these constants.
     */
    public static final String MY_SCORE_URL = HostUrls.getDepotHost() + "/vallenix-score-my/index.html";
    public static final String SCORE_QA_URL = HostUrls.getDepotHost() + "/vallenix-score-qa/index.html";
    public static final String SCORE_DETAIL_URL = HostUrls.getDepotHost() + "/vallenix-score-detail/index.html";

    public static String buildCourseSetUrl(String str, int i) {
        // For example, ("x", 12) gives MY_SCORE_URL followed by "?app=x&courseSetId=12"; neither
        // value is encoded.
        return String.format("%s?app=%s&courseSetId=%s", MY_SCORE_URL, str, i);
    }

    public static boolean openCoinDetail(Context context) {
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.uri("/browser");
        routeRequestBuilder.addParam("title", "粉币明细");
        routeRequestBuilder.addParam("url", SCORE_DETAIL_URL);
        // The route carries a display title and the detail page address as parameters.
        return Router.getInstance().navigate(context, routeRequestBuilder.build());
    }

    public static boolean openCommonQuestions(Context context) {
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.uri("/browser");
        routeRequestBuilder.addParam("title", "常见问题");
        routeRequestBuilder.addParam("url", SCORE_QA_URL);
        return Router.getInstance().navigate(context, routeRequestBuilder.build());
    }
}
