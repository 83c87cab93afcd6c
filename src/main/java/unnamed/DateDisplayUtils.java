/*
 * Formats millis with patterns fixed to the China locale and the device's default time zone. A new
 * SimpleDateFormat is built per call, since that class is not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as list rows show them: a day header as "12月12日", a row inside that day as "20:00".
 */
public class DateDisplayUtils {
    public static String formatDate(long millis) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
