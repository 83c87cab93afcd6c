package unnamed;

/**
 * Addresses of the question-bank service and its static (cdn) host.
 */
public class PathUtils {

    public static String getBaseUrl() {
        return ApiEnvironment.getScheme() + "bank.studyhub.example";
    }

    public static String getApiPrefix() {
        return getBaseUrl();
    }

    public static String getApiPrefix(String tiCourse) {
        return getBaseUrl() + "/android/" + tiCourse;
    }

    public static String getCdnPrefix(String tiCourse) {
        return ApiEnvironment.getScheme() + "cdn.studyhub.example/android/" + tiCourse;
    }
}
