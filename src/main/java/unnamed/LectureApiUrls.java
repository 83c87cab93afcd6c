/*
 * Static builders for the lecture service's request and page URLs. Most paths start from getPrefix
 * with a caller-given prefix, or from getKePrefix, and then add the path and query through
 * String.format. Values are inserted as given, without URL encoding. The mobile page URLs choose
 * their host from the app's server type.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

import java.util.Locale;

public class LectureApiUrls extends KeApiConfig {

    /**
     * Fixed at 80, which makes getBaseUrl return the host plus the suffix with no port.
     */
    public static int getDefaultPort() {
        return 80;
    }

    public static String getBaseUrl() {
        // Port 80 is left out of the URL. Any other port is appended after the suffix.
        if (getDefaultPort() == 80) {
            return ApiEnvironment.getHost() + getSuffix();
        } else {
            return ApiEnvironment.getHost() + getSuffix() + ":" + getDefaultPort();
        }
    }

    /**
     * Numbers passed to %s print through toString, so they don't vary with locale; province_id
     * uses %d with the default locale. Example: labelId 3, start 0, len 20 and provinceId 11 give
     * getPrefix(prefix) + "/content?cat=3&start=0&len=20&province_id=11".
     */
    public static String getContentUrl(String prefix, int labelId, int start, int len, int provinceId) {
        // labelId is sent as the cat parameter.
        return String.format("%s/content?cat=%s&start=%s&len=%s&province_id=%d", getPrefix(prefix), labelId, start, len, provinceId);
    }

    public static String getCoursesConfigUrl() {
        return String.format("%s/courses/config", getKePrefix());
    }

    /**
     * Example: keBeforeHyphen abc and a 1080 by 1920 window give getKePrefix() +
     * "/courses/navs?ke_prefix=abc&width=1080&height=1920".
     */
    public static String getNavsUrl(String keBeforeHyphen, int windowWidth, int windowHeight) {
        // keBeforeHyphen is sent as the ke_prefix parameter.
        return String.format("%s/courses/navs?ke_prefix=%s&width=%s&height=%s", getKePrefix(), keBeforeHyphen, windowWidth, windowHeight);
    }

    public static String getLectureSummaryUrl(String keBeforeHyphen, long lectureId) {
        return String.format("%s/my/lectures/%s/summary", getPrefix(keBeforeHyphen), lectureId);
    }

    public static String getWatchHistoryUrl(int start, int len) {
        return String.format("%s/watch/history?start=%s&len=%s", getKePrefix(), start, len);
    }

    public static String getGroupDetailUrl(String keBeforeHyphen, long lectureId, String shareId) {
        // The mobile host depends on the server type. The route follows "#", so it is a URL
        // fragment and is not sent to the server.
        String host = FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.ONLINE ? "m.online-site.example" : "m.test-site.example";
        // ApiEnvironment.getHost() and the mobile host are joined directly, followed by
        // /#/groupDetail/ and then the prefix, lecture id and share id separated by slashes.
        return String.format("%s/#/groupDetail/%s/%s/%s", ApiEnvironment.getHost() + host, keBeforeHyphen, lectureId, shareId);
    }

    /**
     * Any server type other than ONLINE, null included, gets the test mobile host, the same choice
     * as in getGroupDetailUrl.
     */
    public static String getLectureDetailUrl(String keBeforeHyphen, long lectureId) {
        String host = FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.ONLINE ? "m.online-site.example" : "m.test-site.example";
        String baseUrl = ApiEnvironment.getHost() + host;
        // Locale.CHINA pins how %d formats lectureId.
        return String.format(Locale.CHINA, "%s/#/lecturedetail/%s/%d", baseUrl, keBeforeHyphen, lectureId);
    }

    public static String getLectureShareUrl(String keBeforeHyphen, long lectureId) {
        return String.format(Locale.CHINA, "%s/lectures/%d/shareinfo", getPrefix(keBeforeHyphen), lectureId);
    }

    public static String getGrouponSponsorUrl(String keBeforeHyphen) {
        return String.format(Locale.CHINA, "%s/groupons/sponsor", getPrefix(keBeforeHyphen));
    }

    public static String getLectureSetBriefUrl(String keBeforeHyphen, long lectureSetId, int width, int height) {
        return String.format("%s/lecturesets/%s/brief?width=%s&height=%s", getPrefix(keBeforeHyphen), lectureSetId, width, height);
    }

    public static String getLectureSetContentsUrl(String keBeforeHyphen, long lectureSetId, int start, int len) {
        return String.format("%s/lecturesets/%s/contents?start=%s&len=%s", getPrefix(keBeforeHyphen), lectureSetId, start, len);
    }

    public static String getLectureTagsUrl(String keBeforeHyphen, long lectureId) {
        return String.format("%s/lectures/%s/tags", getPrefix(keBeforeHyphen), lectureId);
    }

    public static String getUserCourseUrl(String courseIds) {
        // courseIds is inserted without encoding, so callers must pass a query-safe string.
        return String.format("%s/users/set/usercourse?customized_courseIds=%s", getKePrefix(), courseIds);
    }
}
