/*
 * Formats punch-clock dates with a fixed pattern in the China locale and the device's default time
 * zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown on punch-clock screens.
 */
public class PunchTimeUtils {

    /** "2020.03.01-2020.03.21" for an activity running between the two times. */
    public static String formatTimeRange(long startTime, long endTime) {
        // A new formatter is made on each call, so no formatter is shared between threads. Equal
        // start and end times give the same date twice.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return format.format(new Date(startTime)) + "-" + format.format(new Date(endTime));
    }
}
