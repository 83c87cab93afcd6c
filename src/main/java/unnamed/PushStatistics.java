/*
 * Tracks each push event as one call with alternating key and value arguments. Arrived and clicked
 * go through report and differ only in the event name.
 */
package unnamed;

/**
 * Push events for the app's statistics, keyed by push platform (2 Xiaomi, 3 Huawei, 5 vivo): registration,
 * a failed registration, and each message that arrives or is clicked.
 */
public class PushStatistics {

    public static void reportRegId(int plat, String regId) {
        // The registration id is sent as given, including null.
        StatisticsLogger.track("push_register", "plat", plat, "reg_id", regId);
    }

    /**
     * code is a long and reason may be null. PushTokenReporter passes -1 with the exception's
     * message.
     */
    public static void reportRegisterFailed(int plat, long code, String reason) {
        StatisticsLogger.track("push_register_failed", "plat", plat, "code", code, "reason", reason);
    }

    public static void reportArrived(int plat, int userId, String messageId, int type, String title, String description, String url) {
        report("push_arrived", plat, userId, messageId, type, title, description, url);
    }

    public static void reportClicked(int plat, int userId, String messageId, int type, String title, String description, String url) {
        report("push_clicked", plat, userId, messageId, type, title, description, url);
    }

    /**
     * Keys and values alternate in a fixed order. A null messageId, title, description or url is
     * passed on as it is.
     */
    public static void report(String event, int plat, int userId, String messageId, int type, String title, String description, String url) {
        StatisticsLogger.track(event, "plat", plat, "user_id", userId, "message_id", messageId, "type", type,
                "title", title, "description", description, "url", url);
    }
}
