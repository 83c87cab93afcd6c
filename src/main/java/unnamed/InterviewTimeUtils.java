/*
 * Formats times in the device's default time zone. startOfDay works through Calendar; the other
 * two give minute counts and month-day strings.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Days and durations as the interview remark pages show them. */
public class InterviewTimeUtils {

    /** Midnight (local time) of the day the time falls in. */
    public static long startOfDay(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        // Clears hour through millisecond, so 14:35:20.500 on a day becomes 00:00:00.000 local
        // time on that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Whole minutes, e.g. 900000 gives "15分钟". */
    public static String formatDuration(long durationMs) {
        // Integer division drops partial minutes, so 119999 ms shows as 1 minute.
        return String.format(Locale.CHINESE, "%d分钟", durationMs / 60000);
    }

    /** e.g. "05月01日 09:30". */
    public static String formatDate(long timeMs) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE).format(new Date(timeMs));
    }
}
