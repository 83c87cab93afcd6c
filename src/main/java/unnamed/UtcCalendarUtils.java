/*
 * Provides calendars and date formats fixed to UTC, so a date keeps the same day number on every
 * device. getTodayCalendar copies the local year, month and day into a cleared UTC calendar. Every
 * format passes through utc, so a value made here formats back to the same local date.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendars and date formats in UTC, as the date range texts use them.
 */
public class UtcCalendarUtils {
    public static final String UTC = "UTC";

    public static TimeZone timeZone() {
        return TimeZone.getTimeZone(UTC);
    }

    public static Calendar createCalendar() {
        Calendar calendar = Calendar.getInstance(timeZone());
        // clear resets every field, including the time of day, so a calendar built on it sits at
        // midnight UTC of whatever date is set later.
        calendar.clear();
        return calendar;
    }

    /**
     * Today at midnight, as a UTC calendar of the local date.
     */
    public static Calendar getTodayCalendar() {
        Calendar local = Calendar.getInstance();
        Calendar today = createCalendar();
        today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    public static DateFormat utc(DateFormat format) {
        format.setTimeZone(timeZone());
        return format;
    }

    public static DateFormat shortDateFormat(Locale locale) {
        // Chinese locales of any region get the M月d日 pattern; other locales get the abbreviated
        // month and the day, for example "Mar 5" in English.
        return utc(new SimpleDateFormat(Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? "M月d日" : "MMM d", locale));
    }

    public static DateFormat longDateFormat(Locale locale) {
        return utc(DateFormat.getDateInstance(DateFormat.MEDIUM, locale));
    }

    public static DateFormat fullDateFormat(Locale locale) {
        return utc(DateFormat.getDateInstance(DateFormat.FULL, locale));
    }

    public static DateFormat timeFormat(Locale locale) {
        return utc(DateFormat.getTimeInstance(DateFormat.SHORT, locale));
    }

    /**
     * The legacy methods return the same formats as their plain counterparts.
     */
    public static DateFormat legacyShortDateFormat(Locale locale) {
        return shortDateFormat(locale);
    }

    public static DateFormat legacyLongDateFormat(Locale locale) {
        return longDateFormat(locale);
    }

    public static DateFormat legacyTimeFormat(Locale locale) {
        return timeFormat(locale);
    }
}
