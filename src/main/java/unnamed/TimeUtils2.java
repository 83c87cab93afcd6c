/*
 * Static helpers that format epoch times and durations as text and compare two instants by
 * calendar fields. The formatters and comparisons use the default time zone, and they create a new
 * SimpleDateFormat or Calendar on each call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils2 {

    public TimeUtils2() {}

    /**
     * The pattern uses the default locale; a malformed pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    public static String formatWithPattern(long date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(date));
    }

    /**
     * Each unit takes its whole count and passes the remainder on, and units with a zero count are
     * skipped. For example, 90,061,000 ms gives one day, one hour, one minute and one second, and
     * 3,600,000 ms gives only one hour. Anything under 1000 ms, negatives included, gives an empty
     * string.
     */
    public static String formatDuration(long milliSeconds) {
        int day = 60 * 60 * 24 * 1000;
        int hour = 60 * 60 * 1000;
        int minute = 60 * 1000;
        int second = 1000;
        String res = "";
        if (milliSeconds >= day) {
            res += String.format("%s天", (int) Math.floor(milliSeconds / day));
            milliSeconds %= day;
        }
        if (milliSeconds >= hour) {
            res += String.format("%s小时", (int) Math.floor(milliSeconds / hour));
            milliSeconds %= hour;
        }
        if (milliSeconds >= minute) {
            res += String.format("%s分", (int) Math.floor(milliSeconds / minute));
            milliSeconds %= minute;
        }
        if (milliSeconds >= second) {
            res += String.format("%s秒", (int) Math.floor(milliSeconds / second));
        }
        return res;
    }

    public static String formatClockAuto(long milliSeconds) {
        return formatClock(milliSeconds, false);
    }

    public static String formatClock(long milliSeconds, boolean showHour) {
        // Sub-second remainders are dropped. For example, 3,725,000 ms is 3725 s, which gives
        // "01:02:05", while 125,000 ms gives "02:05" unless showHour is set.
        long total = milliSeconds / 1000;
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        if (showHour || hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    public static String formatHourMinute(long date) {
        return formatWithPattern(date, "HH:mm");
    }

    /**
     * The argument is divided by 60, so it is counted in seconds: 125 gives "02:05", and values of
     * 6000 or more print the first field with three digits.
     */
    public static String formatMinuteSecond(long milliSeconds) {
        long hour = (milliSeconds / 60);
        long minute = ((milliSeconds) % 60);
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Month and day are zero-padded here, but not in formatDateShort or formatDateTime.
     */
    public static String formatDateDots(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(date));
    }

    public static String formatDateShort(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
        return sdf.format(new Date(date));
    }
    
    public static String formatDateTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d HH:mm");
        return sdf.format(new Date(date));
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time1);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(time2);
        // Both instants are read in the default time zone, so the same pair can count as one day
        // in one zone and as two days in another.
        return dateCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && dateCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
                && dateCalendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time1);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(time2);
        return dateCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && dateCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH);
    }

    public static boolean isSameYear(long time1, long time2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time1);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(time2);
        return dateCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);
    }

    /**
     * Truncates toward zero: 119,999 ms gives 1.
     */
    public static long toMinutes(long milliSeconds) {
        return milliSeconds / 1000 / 60;
    }
}
