/*
 * Builds a fresh SimpleDateFormat on each call, in the device's default locale and time zone, so
 * the output follows the user's settings.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the app shows them, e.g. 2020-05-01 09:30.
 */
public class DateFormatter {

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
