/*
 * Turns a past timestamp into a short Chinese relative label by comparing it with the current
 * clock.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Relative time for feed items: "刚刚", minutes or hours ago, then the date (without the year in
 * the current year).
 */
public class RelativeTimeFormatter {

    public static String format(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff and so also reads as just now.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Division truncates: 125000 ms gives 2分钟前, and 23 h 59 min gives 23小时前.
            return String.format(Locale.CHINA, "%d分钟前", diff / (60 * 1000L));
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return String.format(Locale.CHINA, "%d小时前", diff / (60 * 60 * 1000L));
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Years are compared in the default time zone.
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
