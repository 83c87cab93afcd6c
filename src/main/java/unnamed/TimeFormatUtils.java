/*
 * Formats times of day, dates and ranges in Locale.CHINA patterns, and picks reservation slots.
 * Day boundaries come from dayStartMillis, which uses the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the study room pages. Times of day (open, close) are milliseconds from
 * the day's start.
 */
public final class TimeFormatUtils {
    public static final long HALF_HOUR = 1800000L;
    public static final long DAY = 86400000L;

    public static String formatDuration(long msOfDay) {
        // Minutes are truncated and hours are not wrapped: 30600000 gives 510 minutes, shown as
        // "08:30", and 86400000 gives "24:00".
        long minutes = msOfDay / 60000L;
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    public static String formatTimeRange(long startMsOfDay, long endMsOfDay) {
        return formatDuration(startMsOfDay) + "-" + formatDuration(endMsOfDay);
    }

    public static String formatDateTime(long timeMs) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(timeMs));
    }

    /**
     * A range within one day shows the date once, e.g. "05月06日 08:00-10:30".
     */
    public static String formatDateTimeRange(long startMs, long endMs) {
        // Both ends are reduced to local midnight, so "same day" follows the device time zone.
        if (dayStartMillis(startMs) == dayStartMillis(endMs)) {
            return formatDateTime(startMs) + "-" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(endMs));
        }
        return formatDateTime(startMs) + "-" + formatDateTime(endMs);
    }

    public static long dayStartMillis(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long todayStartMillis() {
        return dayStartMillis(System.currentTimeMillis());
    }

    /**
     * First half-hour mark at or after timeMs inside the opening hours; before opening it is the
     * opening time, after the last slot it is the next day's opening time.
     */
    public static long nextHalfHourSlot(long timeMs, long openMsOfDay, long closeMsOfDay) {
        long dayStart = dayStartMillis(timeMs);
        // Rounds up to a multiple of HALF_HOUR: a time exactly on a mark stays there, and one
        // millisecond past a mark moves to the next mark.
        long slot = ((timeMs + HALF_HOUR - 1) / HALF_HOUR) * HALF_HOUR;
        // If the rounded slot lies before opening, for example 07:30 with opening at 08:00, the
        // opening time of that day is returned.
        if (slot - dayStart < openMsOfDay) {
            return dayStart + openMsOfDay;
        }
        // A close time that is not after opening, such as 0, skips this check. With close at
        // 22:00, a slot of 22:00 returns the next day's opening time.
        if (closeMsOfDay > openMsOfDay && slot - dayStart >= closeMsOfDay) {
            return dayStart + DAY + openMsOfDay;
        }
        return slot;
    }
}
