/*
 * Builds the urls of the question-bank and cdn hosts from the scheme ApiEnvironment gives. It also
 * tells which urls go to the app's own services and which go to hosts HttpDns resolves. Every
 * builder starts from getBaseUrl, so a change of scheme reaches them all.
 */
package unnamed;

import com.vallenix.android.network.dns.HttpDns;

import okhttp3.HttpUrl;

/**
 * Addresses of the question-bank service and its static (cdn) host.
 */
public class PathUtils {

    public static String getBaseUrl() {
        return ApiEnvironment.getScheme() + "bank.studyhub.example";
    }

    /**
     * The android API root of the question-bank service.
     */
    public static String getAndroidBaseUrl() {
        return getBaseUrl() + "/android";
    }

    public static String getApiPrefix() {
        return getBaseUrl();
    }

    public static String getApiPrefix(String tiCourse) {
        // Gives the same url as buildAndroidPath(tiCourse).
        return getBaseUrl() + "/android/" + tiCourse;
    }

    public static String getHost() {
        return getBaseUrl();
    }

    // urls of the app's own services (sent with cookies), as against cdn urls
    public static boolean isApiUrl(String url) {
        return url != null && (startsWithOrigin(url, getBaseUrl()) || startsWithOrigin(url, ApiEnvironment.getServer()));
    }

    private static boolean startsWithOrigin(String url, String base) {
        if (base == null || !url.startsWith(base)) {
            return false;
        }
        // A url matches only when base is its whole origin: the base must be followed by the end
        // or by one of / ? #, unless base already ends with /. With base B, B + "/x" matches and B
        // + "2/x" does not.
        return base.endsWith("/") || url.length() == base.length() || "/?#".indexOf(url.charAt(base.length())) >= 0;
    }

    public static String getCdnPrefix(String tiCourse) {
        return ApiEnvironment.getScheme() + "cdn.studyhub.example/android/" + tiCourse;
    }

    /**
     * The android API root of a course (ke prefix) on the question-bank service.
     */
    public static String buildAndroidPath(String prefix) {
        return getAndroidBaseUrl() + "/" + prefix;
    }

    /**
     * True when the url's host is one of the hosts HttpDns resolves itself.
     */
    public static boolean shouldUseHttpDns(String url) {
        if (url == null) {
            return false;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A url HttpUrl cannot parse, such as one without a scheme, gives false.
        return httpUrl != null && HttpDns.getHostMap().containsKey(httpUrl.host());
    }
}
