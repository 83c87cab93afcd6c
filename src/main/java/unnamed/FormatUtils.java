/*
 * Static helpers that turn raw numbers into short display strings: a float with at most one
 * decimal, a millisecond duration as hour/minute/second text, and a millisecond timestamp as a
 * month-day label in the default time zone.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FormatUtils {
    public static CharSequence formatOneDecimal(float value) {
        // The "#.#" pattern drops a trailing zero, so 2.0f becomes "2" while 2.5f stays "2.5".
        return new DecimalFormat("#.#").format((double) value);
    }

    // 转换时长为小时、分钟、秒
    public static String formatDuration(long duration) {
        // Example: 3,725,000 ms gives hour 1, minute 2, second 5, so the result is "1h2m"; seconds
        // are never shown next to hours, and anything under one second prints "0s".
        long hour = duration / TimeUnit.HOURS.toMillis(1);
        long minute = duration % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1);
        long second = duration % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1);
        String output;
        if (hour > 0 && minute > 0) {
            output = String.format(Locale.CHINESE, "%dh%dm", hour, minute);
        } else if (hour > 0) {
            output = String.format(Locale.CHINESE, "%dh", hour);
        } else if (minute > 0 && second > 0) {
            output = String.format(Locale.CHINESE, "%dm%ds", minute, second);
        } else if (minute > 0) {
            output = String.format(Locale.CHINESE, "%dm", minute);
        } else {
            output = String.format(Locale.CHINESE, "%ds", second);
        }
        return output;
    }

    // 转换日期到时间, 如：7月17日
    public static String formatMonthDay(long time) { // time: ms
        return new SimpleDateFormat("M月d日").format(new Date(time));
    }
}
