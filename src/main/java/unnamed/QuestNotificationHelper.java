package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the user wants calendar reminders for PK quests.
 */
public final class QuestNotificationHelper {

    public static final String PREFS = "quest_notification";
    public static final String KEY_OPEN = "quest_notification_open";

    private QuestNotificationHelper() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isQuestNotificationOpen() {
        return prefs().getBoolean(KEY_OPEN, false);
    }

    public static void enableQuestNotification() {
        prefs().edit().putBoolean(KEY_OPEN, true).apply();
    }

    public static void disableQuestNotification() {
        prefs().edit().putBoolean(KEY_OPEN, false).apply();
    }

    /**
     * Reminders are only scheduled for users who turned them on; the quest screens add the events
     * once they know the quest times.
     */
    public static void tryScheduleQuestNotify(Context context) {
        if (context == null || !isQuestNotificationOpen()) {
            return;
        }
        Log.d("quest", "quest notification is on; reminders are added from the quest page");
    }
}
