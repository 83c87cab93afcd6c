/*
 * Writes to and reads from the system calendar provider through the context's ContentResolver.
 * insertEvent finds a calendar with getCalendarId, inserts an event in it, then attaches a
 * reminder keyed by the new event id. deleteEvent removes an event by that id.
 * hasCalendarInstances only checks whether an instances query yields a cursor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

public class CalendarUtils {
    /**
     * Returns the new event id, or 0 when no calendar exists or either insert fails. When the
     * reminder insert fails, the event row inserted just before stays in place. dtstart and dtend
     * are epoch milliseconds, and the time zone is fixed rather than taken from the device.
     */
    public static long insertEvent(Context context, String title, String description, long dtstart, long dtend, int minutes) {
        int calId = getCalendarId(context);
        if (calId < 0) {
            return 0;
        }
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        event.put("calendar_id", Integer.valueOf(calId));
        event.put("dtstart", Long.valueOf(dtstart));
        event.put("dtend", Long.valueOf(dtend));
        event.put("hasAlarm", 1);
        event.put("eventTimezone", "Asia/Shanghai");
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return 0;
        }
        long eventId = ContentUris.parseId(eventUri);
        ContentValues values = new ContentValues();
        values.put("event_id", Long.valueOf(eventId));
        values.put("minutes", Integer.valueOf(minutes));
        // Method 1 is Reminders.METHOD_ALERT. minutes counts back from dtstart, so 15 alerts a
        // quarter hour before the start.
        values.put("method", (Integer) 1);
        if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values) == null) {
            return 0;
        }
        return eventId;
    }

    public static int getCalendarId(Context context) {
        int id;
        Cursor cursor = null;
        try {
            // There is no selection or sort order, so the id is that of whichever calendar the
            // provider lists first. The finally block closes the cursor on both return paths.
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                return id;
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean hasCalendarInstances(Context context) {
        // The window is 10 ms wide from now. true depends only on getting a cursor back, not on it
        // holding any rows.
        Cursor instanceCursor = CalendarContract.Instances.query(context.getContentResolver(), new String[]{"_id"}, System.currentTimeMillis(), System.currentTimeMillis() + 10);
        if (instanceCursor == null) {
            return false;
        }
        instanceCursor.close();
        return true;
    }

    public static boolean deleteEvent(Context context, long eventId) {
        int row;
        ContentResolver contentResolver = context.getContentResolver();
        // true only when at least one row was deleted, so an unknown id gives false.
        if (contentResolver == null || (row = contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)) <= 0) {
            return false;
        }
        return true;
    }
}
