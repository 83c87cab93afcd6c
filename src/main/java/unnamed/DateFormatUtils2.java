/*
 * Turns millisecond timestamps into display strings. Single dates and ranges drop the year when it
 * matches the current year, which is checked with UtcCalendarUtils calendars; otherwise they use
 * the long form. Short, long and time patterns come from UtcCalendarUtils, with its legacy
 * patterns used before Android N. Durations and practice times use fixed Chinese units, and
 * decimals use a one-decimal pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils2 {

    /**
     * Format the time range. It works like this:
     *
     * <ol>
     * <li>If start and end time are in the current year, both skip the year number</li>
     * <li>If they are in the same year other than the current one, only the end time shows the year</li>
     * <li>Otherwise both show the year</li>
     * </ol>
     */
    public static Pair<String, String> formatDateRange(@Nullable Long startTime, @Nullable Long endTime) {
        // Passing no format selects the year-aware short and long forms.
        return formatDateRange(startTime, endTime, null);
    }

    public static Pair<String, String> formatDateRange(@Nullable Long startTime, @Nullable Long endTime, @Nullable SimpleDateFormat format) {
        // With one end missing, that slot stays null and the other end goes through formatDate and
        // its own year rule. Both null gives a pair of nulls.
        if (startTime == null && endTime == null) {
            return Pair.create(null, null);
        } else if (startTime == null) {
            return Pair.create(null, formatDate(endTime, format));
        } else if (endTime == null) {
            return Pair.create(formatDate(startTime, format), null);
        } else {
            final Calendar now = UtcCalendarUtils.getTodayCalendar();
            final Calendar startCal = UtcCalendarUtils.createCalendar();
            startCal.setTimeInMillis(startTime);
            final Calendar endCal = UtcCalendarUtils.createCalendar();
            endCal.setTimeInMillis(endTime);

            // A given format overrides the year rules and is applied to both ends as is. The
            // calendars built above are then unused.
            if (format != null) {
                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);
                return Pair.create(format.format(startDate), format.format(endDate));
            } else if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
                if (startCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    // Both ends in the current year: both get the short form.
                    return Pair.create(formatShortDate(startTime, Locale.getDefault()), formatShortDate(endTime, Locale.getDefault()));
                } else {
                    // Example: start and end both in the year before the current one give a short
                    // start and a long end, so the shared year is printed once.
                    return Pair.create(formatShortDate(startTime, Locale.getDefault()), formatLongDate(endTime, Locale.getDefault()));
                }
            } else {
                // Different years: both ends are long, even if one of them is in the current year.
                return Pair.create(formatLongDate(startTime, Locale.getDefault()), formatLongDate(endTime, Locale.getDefault()));
            }
        }
    }

    public static String formatDate(long timestamp) {
        return formatDate(timestamp, null);
    }

    public static String formatDate(long timestamp, @Nullable SimpleDateFormat format) {
        // Same year test as the range form: the current year gives the short form and any other
        // year the long form, unless a format is given.
        final Calendar now = UtcCalendarUtils.getTodayCalendar();
        final Calendar cal = UtcCalendarUtils.createCalendar();
        cal.setTimeInMillis(timestamp);

        if (format != null) {
            return format.format(new Date(timestamp));
        } else if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return formatShortDate(timestamp);
        } else {
            return formatLongDate(timestamp);
        }
    }

    public static String formatShortDate(long timestamp) {
        return formatShortDate(timestamp, Locale.getDefault());
    }

    public static String formatShortDate(long timestamp, Locale locale) {
        // Android N and later use UtcCalendarUtils's regular formats; older versions use its legacy
        // ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UtcCalendarUtils.shortDateFormat(locale).format(new Date(timestamp));
        } else {
            return UtcCalendarUtils.legacyShortDateFormat(locale).format(new Date(timestamp));
        }
    }

    public static String formatTime(long timestamp) {
        return formatTime(timestamp, Locale.getDefault());
    }

    public static String formatTime(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UtcCalendarUtils.timeFormat(locale).format(new Date(timestamp));
        } else {
            return UtcCalendarUtils.legacyTimeFormat(locale).format(new Date(timestamp));
        }
    }

    /**
     * @param timestamp in UTC
     * @return In android format, translated to local date
     */
    public static String formatDateTime(Context context, long timestamp) {
        // Subtracting the zone offset makes DateUtils, which formats in the device zone, show the
        // UTC calendar fields. At UTC+8 the offset is 28,800,000 ms, so UTC midnight, local 08:00,
        // becomes local midnight of the same day. The flags print month and year without the day.
        timestamp -= TimeZone.getDefault().getOffset(timestamp);
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String formatLongDate(long timestamp) {
        return formatLongDate(timestamp, Locale.getDefault());
    }

    public static String formatLongDate(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UtcCalendarUtils.longDateFormat(locale).format(new Date(timestamp));
        } else {
            return UtcCalendarUtils.legacyLongDateFormat(locale).format(new Date(timestamp));
        }
    }

    public static String formatFullDate(long timestamp) {
        return formatFullDate(timestamp, Locale.getDefault());
    }

    public static String formatFullDate(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UtcCalendarUtils.fullDateFormat(locale).format(new Date(timestamp));
        } else {
            return UtcCalendarUtils.fullDateFormat(locale).format(new Date(timestamp));
        }
    }

    /**
     * A length of time in hours and minutes, as "1小时30分钟" or "45分钟".
     */
    public static String formatDuration(long millis) {
        // Integer division drops leftover seconds. For example, 5,400,000 ms is 90 minutes, which
        // is 1 hour and 30 minutes. 3,600,000 ms gives only the hour string, and anything under
        // 60,000 ms gives 0 minutes.
        long minutes = millis / 60000L;
        long hours = minutes / 60;
        minutes %= 60;
        if (hours > 0) {
            return minutes > 0 ? String.format(Locale.CHINA, "%d小时%d分钟", hours, minutes)
                    : String.format(Locale.CHINA, "%d小时", hours);
        }
        return String.format(Locale.CHINA, "%d分钟", minutes);
    }

    /**
     * One decimal at most: 75.64 gives "75.6", 80.0 gives "80".
     */
    public static String formatDecimal(float value) {
        // A new DecimalFormat is built on each call in the default locale, so the decimal mark
        // follows that locale. Rounding uses DecimalFormat's default half-even mode.
        return new java.text.DecimalFormat("0.#").format(value);
    }

    /**
     * The time a practice took, from its seconds: "12分30秒", or "1小时2分" for an hour or more.
     */
    public static String format(long seconds) {
        // 750 seconds gives 0 hours, 12 minutes and 30 seconds. 3725 gives 1 hour and 2 minutes;
        // the 5 leftover seconds are not shown once an hour is reached.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d小时%d分", hours, minutes);
        }
        return String.format(Locale.CHINA, "%d分%d秒", minutes, rest);
    }
}
