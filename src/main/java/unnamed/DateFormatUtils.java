package unnamed;

import java.util.Calendar;

/**
 * Date and duration texts.
 */
public class DateFormatUtils {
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
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (TimeUtils2.isSameDay(millis, today.getTimeInMillis())) {
            return "昨天";
        }
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
