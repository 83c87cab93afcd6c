package unnamed;

/**
 * Addresses of the lecture (ke) service, the app's main API.
 */
public class AppConfig3 {

    /**
     * The service host name, appended to ApiEnvironment.getHost().
     */
    public static String getSuffix() {
        return "ke.example";
    }

    public static String getBaseUrl() {
        return ApiEnvironment.getHost() + getSuffix();
    }

    /**
     * Root of the ke API.
     */
    public static String getKePrefix() {
        return ApiEnvironment.getHost() + getSuffix() + "/android";
    }

    public static String getPrefix(String kePrefix) {
        return getKePrefix() + "/" + kePrefix;
    }

    /**
     * The API version segment of the lessons paths.
     */
    public static String getAppVersion() {
        return "v3";
    }
}
