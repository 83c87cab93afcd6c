/*
 * Turns minute counts and epoch-millisecond times into display texts. Each call makes its own
 * SimpleDateFormat, so calls share no formatter state. The device's default locale and time zone
 * apply.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the one-to-one screens: lesson quotas in minutes, expiry dates and lesson time ranges.
 */
public final class One2OneDurationFormatter {

    /**
     * A quota in minutes, as "90分钟" or "2小时" / "1小时30分钟".
     */
    public static String format(long minutes) {
        // Under an hour, only minutes are shown. 45 gives "45分钟", 120 gives "2小时", and 150 splits
        // into 2 hours and 30 minutes, giving "2小时30分钟".
        if (minutes < 60) {
            return minutes + "分钟";
        }
        long hours = minutes / 60;
        long rest = minutes % 60;
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    public static String formatDuration(long minutes) {
        return format(minutes);
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(time));
    }

    public static String formatExpiryDate(long time) {
        return formatDate(time);
    }

    /**
     * "MM月dd日 HH:mm-HH:mm" for a range within one day, both full dates otherwise.
     */
    public static String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat start = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        Date s = new Date(startTime);
        Date e = new Date(endTime);
        // Days are compared by their yyyyMMdd text in the default time zone. A range crossing
        // midnight therefore shows the full date and time at both ends.
        if (day.format(s).equals(day.format(e))) {
            return start.format(s) + "-" + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(e);
        }
        return start.format(s) + "-" + start.format(e);
    }
}
