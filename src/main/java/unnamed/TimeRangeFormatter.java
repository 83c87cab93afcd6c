/*
 * Formats epoch-millisecond bounds as the start date, two spaces, then start and end clock times
 * in the default time zone; for example, 0 and 3,600,000 in UTC give "1970-01-01  00:00-01:00".
 * The end date is not shown.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class TimeRangeFormatter {
    public static String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
        return formatDate.format(Long.valueOf(startTime)) + "  " + formatTime.format(Long.valueOf(startTime)) + "-" + formatTime.format(Long.valueOf(endTime));
    }
}
