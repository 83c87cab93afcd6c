/*
 * Builds share-page URLs and a study-room API service, choosing the staging or production host
 * from the dev-server flag on each call.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class ShareUrls {

    public static String getBaseUrl() {
        if (FbAppConfig.getInstance().isDevServer()) {
            return "http://urlimg.staging.example/api/h5";
        }
        return "https://urlimg.production.example/api/h5";
    }

    /**
     * 学习总结分享
     */
    public static String summaryShareUrl(String shareId) {
        // shareId is appended without URL encoding, so it must already be valid inside a query
        // string.
        return getBaseUrl() + "?appname=vallenix-xueba-main-share&shareType=summary&shareId=" + shareId;
    }

    /**
     * 学习中分享
     */
    public static String studyingShareUrl(String shareId) {
        return getBaseUrl() + "?appname=vallenix-xueba-main-share&shareType=studying&shareId=" + shareId;
    }

    /**
     * 圈子分享，750x750
     */
    public static String quanziShareUrl(String shareId) {
        return getBaseUrl() + "?appname=vallenix-xueba-quanzi-share&width=750&height=750&shareId=" + shareId;
    }

    /**
     * 一对一学习报告分享，prefix 为题库前缀（xingce、shenlun）
     */
    public static String buildShareUrl(String prefix, String shareId) {
        // Example: prefix shenlun and shareId 42 give the base URL followed by
        // ?appname=vallenix-xueba-main-share&shareType=one2one&prefix=shenlun&shareId=42.
        return getBaseUrl() + "?appname=vallenix-xueba-main-share&shareType=one2one&prefix=" + prefix + "&shareId=" + shareId;
    }

    /**
     * 按当前环境的 host 创建接口服务
     */
    public static CoStudyRoomApi createKeApi() {
        // The service base is the ApiEnvironment scheme, then the chosen host, then a trailing
        // slash.
        String keHost = FbAppConfig.getInstance().isDevServer() ? "keapi.staging.example" : "keapi.production.example";
        return RetrofitServiceCache.getDefault()
                .getService(String.format("%s%s/", ApiEnvironment.getScheme(), keHost), CoStudyRoomApi.class);
    }

}
