/*
 * Stateless helpers that format chat timestamps and durations. Dates go through a SimpleDateFormat
 * with Locale.CHINA that is built per call in the device's time zone. Durations are assembled from
 * integer division into day, hour, minute and second parts.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the IM screens.
 */
public class ChatTimeFormatUtils {

    /**
     * A message time (seconds): "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year,
     * "yyyy-MM-dd HH:mm" before.
     */
    public static String formatChatTime(long seconds) {
        // Message times arrive in seconds and are scaled to milliseconds, e.g. 1,700,000,000 s
        // becomes 1,700,000,000,000 ms.
        return formatSmartTime(seconds * 1000);
    }

    /**
     * "yyyy-MM-dd HH:mm" of a time in milliseconds.
     */
    public static String formatDateTime(long millis) {
        // A new formatter per call, because SimpleDateFormat instances are not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A time in milliseconds relative to now, as formatChatTime.
     */
    public static String formatSmartTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        // The year is compared first, so the day-of-year checks below only compare days within one
        // year. A time on Dec 31 viewed on Jan 1 gets the full date, not "昨天".
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A length of time in milliseconds as days, hours, minutes and seconds, leaving out the
     * leading zero parts, e.g. "1天2小时" or "5分30秒".
     */
    public static String formatDuration(long millis) {
        // Negative lengths are clamped to 0. For 90,061,000 ms: 90061 s, giving 1 day, 1 hour, 1
        // minute and 1 second, so "1天1小时1分1秒".
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Each zero part is left out, including middle ones: 3,601 s gives "1小时1秒".
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        // Seconds are always written when nothing else was, so 0 or any length under a second
        // gives "0秒".
        if (secs > 0 || sb.length() == 0) {
            sb.append(secs).append("秒");
        }
        return sb.toString();
    }
}
