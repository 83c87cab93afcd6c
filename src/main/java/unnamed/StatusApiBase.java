/*
 * Gives the base URL of the status API: the app's Android API base with a slash added.
 */
package unnamed;

/**
 * Root of the API that answers yes/no statuses (e.g. whether a course's member content was
 * bought).
 */
public class StatusApiBase {

    public static String getBaseUrl() {
        // Retrofit requires a base URL to end in "/", so the slash is added here rather than
        // relying on the config.
        return ApiConfig.getAndroidBaseUrl() + "/";
    }
}
