/*
 * Builds addresses for the e-book service and opens e-book screens through the app's Router. URLs
 * join ApiEnvironment's scheme prefix with a host chosen by the configured server type. Each
 * screen opener builds a RouteRequest with a path and parameters, adds a request code where a
 * result is expected, and navigates from the given Context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;

import java.util.List;

public class EBookRouter {

    static {
        String downloadDir = DeviceInfo2.getInstance().getDataDir() + "/vip_ebook_pdf/";
    }

    public static String getHost() {
        // Only the DEV server type gets the dev host; every other type gets the static host.
        if (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.DEV) {
            return "dev.ebook-service.example";
        }
        return "static.ebook-service.example";
    }

    public static int getPort() {
        return 80;
    }

    public static String getBaseUrl() {
        int port = getPort();
        String baseUrl;
        // The default port 80 is left out of the URL; any other port is appended after a colon.
        if (port == 80) {
            baseUrl = ApiEnvironment.getSchemePrefix() + getHost();
        } else {
            baseUrl = ApiEnvironment.getSchemePrefix() + getHost() + ":" + getPort();
        }
        return baseUrl;
    }

    public static String getImageUrl(String link) {
        // Links starting with "http", https included, are returned unchanged. Anything else is
        // treated as an image id and turned into a 160x160 request on the service, so "abc" gives
        // the base URL plus "/api/images/abc?width=160&height=160". An empty link still gets such
        // a URL, with an empty id, and null gives the text "null".
        if (TextUtils.isEmpty(link) || !link.startsWith("http")) {
            int imageSize = 160;
            return String.format("%s/api/images/%s?width=%d&height=%d", getBaseUrl(), link, imageSize, imageSize);
        } else {
            return link;
        }
    }

    public static void openMemberPay(Context context, List<Integer> memberTypes, String fb_source) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/member/pay");
        // Only the first member type is sent; a null or empty list sends 0.
        builder.addParam("memberType", CollectionUtils2.isNotEmpty(memberTypes) ? memberTypes.get(0) : Integer.valueOf(0));
        builder.addParam("fb_source", fb_source);
        RouteRequest request = builder.build();
        Router.getInstance().navigate(context, request);
    }

    public static void openCommentCreate(Context context, long eBookId, float scoreStats, int requestCode) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        // The book id goes into the path, the score is sent as a parameter, and the result comes
        // back under requestCode.
        builder.setPath(String.format("/ebook/comment/create/%s", eBookId));
        builder.addParam("score", scoreStats);
        builder.setRequestCode(requestCode);
        Router.getInstance().navigate(context, builder.build());
    }

    public static void openCommentList(Context context, long eBookId, String bookTitle,
                                       EBookItemBean.EBookScoreStatsBean scoreStatsBean, boolean hasCommentRight, int requestCode) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/ebook/comment/list/%s", eBookId));
        builder.addParam("bookTitle", bookTitle);
        builder.addParam("scoreStats", scoreStatsBean);
        builder.addParam("hasCommentRight", hasCommentRight);
        builder.setRequestCode(requestCode);
        Router.getInstance().navigate(context, builder.build());
    }

    public static void openEbookView(Context context, long eBookId, String bookUrl) {
        // Without a book URL, no navigation happens.
        if (TextUtils.isEmpty(bookUrl)) {
            return;
        }
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/ebook/view");
        builder.addParam("bookId", eBookId);
        builder.addParam("bookUrl", bookUrl);
        Router.getInstance().navigate(context, builder.build());
    }
}
