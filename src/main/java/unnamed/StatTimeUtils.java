/*
 * Formats study-statistics text, turning two day timestamps into a short month/day range and a
 * millisecond duration into Chinese hours-and-minutes text.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Texts of study statistics: a day range and a study duration.
 */
public class StatTimeUtils {

    /** "MM/dd-MM/dd" of two days given in milliseconds. */
    public static String formatDateRange(long startDayTime, long endDayTime) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. Dates
        // are read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.CHINESE);
        return format.format(new Date(startDayTime)) + "-" + format.format(new Date(endDayTime));
    }

    /** A duration in milliseconds as hours and minutes, e.g. "1小时5分钟" or "40分钟". */
    public static String formatDuration(long millis) {
        // Negative input is clamped to zero and seconds are cut off, not rounded. For example,
        // 59,999 ms gives "0分钟" and 7,200,000 ms gives 120 minutes.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.max(0, millis));
        long hours = minutes / 60;
        if (hours > 0) {
            // With 120 minutes there are 2 hours and 0 left over, giving "2小时0分钟"; a zero minute
            // part is still written out.
            return hours + "小时" + (minutes % 60) + "分钟";
        }
        return minutes + "分钟";
    }
}
