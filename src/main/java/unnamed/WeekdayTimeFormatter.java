/*
 * Formats epoch-millisecond times with SimpleDateFormat in the default time zone and locale,
 * building new formatters on each call so none is shared between threads. formatTimeRange combines
 * the date, the weekday and both clock times. getWeekdayName relies on getWeekdayIndex's
 * Monday-first numbering from 1 to 7. formatDuration works on a length rather than a point in
 * time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeekdayTimeFormatter extends SecondsFormatUtils {


    public static String formatDate(long time) {
        // Month and day stay unpadded, so single-digit values print as one digit.
        return new SimpleDateFormat("yyyy.M.d").format(new Date(time));
    }

    public static String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat date = new SimpleDateFormat("M月d日");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");

        // Gives date · weekday · start-end with 24-hour times. Only the start's date is shown, and
        // time.format takes the boxed long because DateFormat accepts a Number as milliseconds.
        return String.format("%s · %s · %s-%s",
                date.format(new Date(startTime)),
                getWeekdayName(startTime),
                time.format(startTime),
                time.format(endTime));
    }

    public static String formatDuration(long durationInMillis) {
        // Truncates to whole minutes: 5,400,000 ms is 90 min, giving 1h30min; under a minute gives
        // 0min.
        long totalMinutes = durationInMillis / 60000;
        long hours = totalMinutes / 60;

        if (hours > 0) {
            return String.format("%sh%smin",
                    hours,
                    totalMinutes % 60);
        } else {
            // Below an hour, totalMinutes is already under 60, so the remainder equals it.
            return String.format("%smin", totalMinutes % 60);
        }
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy.M.d HH:mm").format(new Date(time));
    }


    /**
     * Uses the default time zone, so the same instant can fall on a different weekday in another
     * zone.
     */
    public static int getWeekdayIndex(long time) {
        Date date = new Date(time);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar numbers Sunday 1 through Saturday 7; after subtracting one, Sunday's 0 moves to
        // 7, giving Monday 1 through Sunday 7.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index == 0) {
            index += 7;
        }

        if (index < 0) {
            return 0;
        } else {
            return index;
        }
    }

    public static String getWeekdayName(long time) {
        String[] days = new String[] {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // The index runs 1 to 7, so subtracting one picks from the Monday-first array.
        return days[getWeekdayIndex(time) - 1];
    }

}
