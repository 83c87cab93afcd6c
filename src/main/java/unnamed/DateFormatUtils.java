/*
 * Turns timestamps and second counts into Chinese day, weekday and duration texts, and styles
 * statistic strings so that unit characters draw smaller. Day checks go through
 * TimeUtils2.isSameDay against the current clock. Every SimpleDateFormat is built per call with
 * the China locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts.
 */
public class DateFormatUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    public static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * "今天" or "昨天" for those days, otherwise the weekday, e.g. "星期三".
     */
    public static String formatDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        if (TimeUtils2.isSameDay(millis, today.getTimeInMillis())) {
            return "今天";
        }
        // Moves the calendar back one day so the second check compares against yesterday; a time
        // two days back falls through to the weekday.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (TimeUtils2.isSameDay(millis, today.getTimeInMillis())) {
            return "昨天";
        }
        // A time a week or more ago still gets only its weekday, with no date to tell it from the
        // current week.
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(long millis) {
        return TimeUtils2.isSameDay(millis, System.currentTimeMillis());
    }

    /**
     * Month and day of a day's timestamp, e.g. "3月8日".
     */
    public static String formatDayTime(long millis) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(millis));
    }

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * A statistic value such as "12.5小时" with its unit text drawn at 60% size; a null value gives "".
     */
    public static CharSequence format(String value) {
        if (value == null) {
            return "";
        }
        android.text.SpannableString text = new android.text.SpannableString(value);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Digits and . - / % keep full size; every other character, e.g. 小 and 时 in "12.5小时",
            // gets its own 0.6 span.
            if (!Character.isDigit(c) && c != '.' && c != '-' && c != '/' && c != '%') {
                text.setSpan(new android.text.style.RelativeSizeSpan(0.6f), i, i + 1,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /** A lesson time, e.g. "3月5日 19:00-21:00". */
    public static String formatTimeRange(long start, long end) {
        return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(start))
                + "-" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(end));
    }

    /** Time spent, e.g. 75 seconds gives "1分15秒" and 3700 gives "1小时1分40秒". */
    public static String formatElapsed(int seconds) {
        // e.g. 3605 gives hours 1, minutes 3605 % 3600 / 60 = 0 and rest 5, so "1小时0分5秒": zero
        // minutes still print once there is an hour.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + rest + "秒";
        }
        if (minutes > 0) {
            return minutes + "分" + rest + "秒";
        }
        return rest + "秒";
    }

    /** A duration given in seconds, as formatElapsed writes it. */
    public static String formatDurationSeconds(long seconds) {
        return formatElapsed((int) seconds);
    }
}
