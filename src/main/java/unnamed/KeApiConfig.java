/*
 * Every ke address is built by plain string concatenation. It starts with ApiEnvironment.getHost()
 * followed directly by the service suffix, with no separator added here, and other parts are
 * layered on top: the /android root, a course prefix segment, or a trailing slash for Retrofit.
 */
package unnamed;

/**
 * Addresses of the lecture (ke) service, the app's main API.
 */
public class KeApiConfig {

    /**
     * The service host name, appended to ApiEnvironment.getHost().
     */
    public static String getSuffix() {
        return "ke.example";
    }

    public static String getBaseUrl() {
        // No slash is inserted between host and suffix, so the host value has to supply any
        // separator itself.
        return ApiEnvironment.getHost() + getSuffix();
    }

    /**
     * Root of the ke API.
     */
    public static String getKePrefix() {
        // This is the same string as getBaseUrl() with "/android" appended.
        return ApiEnvironment.getHost() + getSuffix() + "/android";
    }

    public static String getPrefix(String kePrefix) {
        // For example, the prefix "gwy" gives the ke API root followed by "/gwy".
        return getKePrefix() + "/" + kePrefix;
    }

    /**
     * The API version segment of the lessons paths.
     */
    public static String getAppVersion() {
        return "v3";
    }

    /**
     * Base URL of the ke service for Retrofit (ends in "/").
     */
    public static String getHost() {
        return getBaseUrl() + "/";
    }

    /**
     * Root of the ke API, without the trailing slash.
     */
    public static String getApiBaseUrl() {
        return getKePrefix();
    }

    /**
     * The app's path segment in connect (enroll) urls.
     */
    public static String getAppPath() {
        return "android";
    }

    /**
     * Host of a course: the prefix (ke/gwy/...) names the host under the ke service's domain.
     */
    public static String getHostUrl(String prefix) {
        // The prefix becomes a sub-domain: "gwy" gives host + "gwy." + suffix.
        return ApiEnvironment.getHost() + prefix + "." + getSuffix();
    }
}
