/*
 * Holds one process-wide QuestCalendarAdder, set by register and read by getQuestCalendarAdder. It
 * is null until registered, and a later register replaces the earlier one. The interface's default
 * addQuest writes a quest window to the first calendar the device lists, guarded by the reminder
 * switch, calendar permission and a per-window preference flag.
 */
package unnamed;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Keeps the callback that adds the PK quest reminders to the calendar.
 */
public final class ToastHost {

    public static QuestCalendarAdder questCalendarAdder;

    private ToastHost() {
    }

    public static void register(QuestCalendarAdder adder) {
        questCalendarAdder = adder;
    }

    public static QuestCalendarAdder getQuestCalendarAdder() {
        return questCalendarAdder;
    }

    public interface QuestCalendarAdder {
        void schedule(Context context);

        /**
         * Puts one open window of a quest into the device calendar, with a reminder at its start;
         * only when quest reminders are on and calendar access was granted, and once per window.
         */
        default void addQuest(int questId, String questName, long startTime, long endTime) {
            Context context = AppContext.get();
            if (context == null || !QuestNotificationHelper.isQuestNotificationOpen()
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // For example, quest 7 starting at 1000 gives "quest_calendar_7_1000", so another
            // window of the same quest gets its own flag.
            String key = "quest_calendar_" + questId + "_" + startTime;
            if (SharedPrefs.get(QuestNotificationHelper.PREFS, key, false)) {
                return;
            }
            // Only the first calendar row is used; try-with-resources closes the cursor on every
            // exit.
            try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
                event.put(CalendarContract.Events.TITLE, questName);
                event.put(CalendarContract.Events.DTSTART, startTime);
                event.put(CalendarContract.Events.DTEND, endTime);
                // The calendar provider requires a time zone on inserted events, so the device
                // default is used.
                event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
                if (eventUri == null) {
                    return;
                }
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                // Zero minutes makes the alert fire at the event's start.
                reminder.put(CalendarContract.Reminders.MINUTES, 0);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                // The flag is written only after the event insert succeeded, so an early return or
                // an exception lets a later call try again. The flag does not depend on the
                // reminder insert's result.
                SharedPrefs.put(QuestNotificationHelper.PREFS, key, true);
            } catch (Exception e) {
                // no calendar to write to
            }
        }
    }
}
