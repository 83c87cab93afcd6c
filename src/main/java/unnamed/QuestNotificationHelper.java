/*
 * Stores the user's on/off choice for PK quest calendar reminders, plus a "shown" mark per quest
 * window, in one private SharedPreferences file. requestCalendarPermission asks for calendar read
 * and write permission. When granted, it turns the switch on and then calls
 * tryScheduleQuestNotify. checkQuestNotified reads the mark for one quest window and can also set
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.pk.quest.home.QuestState;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the user wants calendar reminders for PK quests.
 */
public final class QuestNotificationHelper {

    public static final String PREFS = "quest_notification";
    public static final String KEY_OPEN = "quest_notification_open";

    private QuestNotificationHelper() {
    }

    /**
     * The file is opened through the application from Utils.getApp, so no caller context is
     * needed, and every call reaches the same named file.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isQuestNotificationOpen() {
        return prefs().getBoolean(KEY_OPEN, false);
    }

    public static void enableQuestNotification() {
        // apply updates memory at once and writes to disk in the background, so an
        // isQuestNotificationOpen call right after this already sees true.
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
        // The switch defaults to off, so with no stored value this returns at once.
        if (context == null || !isQuestNotificationOpen()) {
            return;
        }
        Log.d("quest", "quest notification is on; reminders are added from the quest page");
    }

    /**
     * Asks for calendar permission; when granted, reminders are turned on. onResult hears whether
     * the permission was granted.
     */
    public static void requestCalendarPermission(FragmentActivity activity, QuestState state, ResultFunction<Boolean, Boolean> onResult) {
        PermissionRequest.with(activity)
                .permissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
                .request(granted -> {
                    // A denial leaves the stored switch as it was, and onResult still hears false.
                    if (granted) {
                        enableQuestNotification();
                        tryScheduleQuestNotify(activity);
                    }
                    if (onResult != null) {
                        onResult.apply(granted);
                    }
                });
    }

    /**
     * Whether the reminder for this quest's window starting at startTime was shown already; marks it
     * as shown when markIfNot is set.
     */
    public static boolean checkQuestNotified(QuestState.Quest quest, long startTime, boolean markIfNot) {
        // There is one key per quest and window start: quest 12 with start 1600000000000 gives
        // "quest_notified_12_1600000000000". A null quest uses id 0, so all null quests share one
        // key per start time.
        String key = "quest_notified_" + (quest == null ? 0 : quest.getQuestId()) + "_" + startTime;
        boolean notified = prefs().getBoolean(key, false);
        // Returns the value read before marking: the first call with markIfNot gives false and
        // stores true, and every later call gives true.
        if (!notified && markIfNot) {
            prefs().edit().putBoolean(key, true).apply();
        }
        return notified;
    }
}
