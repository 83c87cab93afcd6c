/*
 * Truncates instants to local midnight so that day values compare equal. normalize applies this to
 * server values that may be null and passes null through.
 */
package unnamed;

import java.util.Calendar;

/**
 * Day boundaries in local time.
 */
public class DayTimeUtils {

    /** The local midnight that starts the day holding the given time. */
    public static long getDayStart(long time) {
        // Uses the device's default time zone, so one instant can map to different day starts on
        // devices in different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** A day time from the server moved onto its local day start, so equal days compare equal. */
    public static Long normalize(Long time) {
        return time == null ? null : getDayStart(time);
    }
}
