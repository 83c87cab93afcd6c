/*
 * Builds IM group URLs by formatting paths onto the base URL. The base URL ends with a slash, so
 * each path is appended directly.
 */
package unnamed;

/**
 * Form urls of the IM service for group actions.
 */
public class ImApiUrls {

    public static String getBaseUrl() {
        return KeApiConfig.getBaseUrl() + "/android/im/";
    }

    /**
     * Shuts the whole group up for the given seconds; 0 lifts it.
     */
    public static String buildUrl(String groupId, long shutUpSeconds) {
        // For example, group g1 and 3600 seconds give <base>group/g1/shut_up?shut_up_time=3600.
        // groupId and userId are inserted as given, without URL encoding.
        return String.format("%sgroup/%s/shut_up?shut_up_time=%d", getBaseUrl(), groupId, shutUpSeconds);
    }

    public static String getDismissGroupUrl(String groupId) {
        return String.format("%sgroup/%s/dismiss", getBaseUrl(), groupId);
    }

    public static String getQuitGroupUrl(String groupId, String userId) {
        return String.format("%sgroup/%s/quit?user_id=%s", getBaseUrl(), groupId, userId);
    }

    public static String getGroupNameUrl(String groupId) {
        return String.format("%sgroup/%s/name", getBaseUrl(), groupId);
    }
}
