/*
 * Formats lecture and episode times with the China locale and the device time zone, building a
 * SimpleDateFormat per call through format. Recency is checked against the system clock.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts of lectures and episodes.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * e.g. 2026-12-12 20:00
     */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * Same day: 12月12日 20:00-21:30; otherwise 12月12日-12月20日.
     */
    public static String formatTimeRange(long startMillis, long endMillis) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        // Same day needs the same year and the same day of year; DAY_OF_YEAR alone would match 5
        // March of two different years.
        boolean sameDay = start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR);
        if (sameDay) {
            return format("M月d日 HH:mm", startMillis) + "-" + format("HH:mm", endMillis);
        }
        // Across days the hours are dropped, e.g. 3月5日 19:00 to 3月6日 09:00 gives "3月5日-3月6日".
        return format("M月d日", startMillis) + "-" + format("M月d日", endMillis);
    }

    /**
     * Seconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String formatMediaDuration(long seconds) {
        // Negative input counts as zero and gives "00:00".
        long s = Math.max(seconds, 0);
        long hours = s / 3600;
        long minutes = (s % 3600) / 60;
        long secs = s % 60;
        if (hours > 0) {
            // e.g. 3725 gives "1:02:05"; minutes and seconds are zero-padded, hours are not.
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /**
     * Whether the time lies within the last seven days (counted from now).
     */
    public static boolean isWithinOneWeek(long millis) {
        long now = System.currentTimeMillis();
        // Future times fail the first test. The window is 7 × 24 × 3600 × 1000 = 604,800,000 ms,
        // so a time exactly seven days old is already out.
        return millis <= now && now - millis < 7L * 24 * 3600 * 1000;
    }
}
