/*
 * Static helpers that turn epoch-millisecond timestamps and durations into display strings. Date
 * and clock formats use SimpleDateFormat instances created on each call, so they follow the
 * default locale and time zone. Duration helpers use integer division and drop any remainder below
 * their smallest unit.
 */
package unnamed;

import com.vallenix.android.zixi.common.data.ZixiDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String formatDateTimeRange(long timestamp, long endTimestamp, long offsetStartTime, long offsetEndTime) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("M月d日");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        // Both dates come from the two timestamps, but both clock times come from the start
        // timestamp plus an offset, e.g. a start at 08:00 with offsets 0 and 3600000 ms shows
        // 08:00-09:00.
        return String.format("%s-%s %s-%s",
                sdfDate.format(new Date(timestamp)),
                sdfDate.format(new Date(endTimestamp)),
                sdfTime.format(timestamp + offsetStartTime),
                sdfTime.format(timestamp + offsetEndTime));
    }

    public static String formatCountdown(long countdown) {
        // For 3723000 ms: 3723 s and 62 min, so hours 1, minutes 2, seconds 3, giving 1:02:03;
        // 65000 ms is under an hour and gives 01:05.
        long totalSeconds = countdown / 1000;
        long totalMinutes = totalSeconds / 60;
        int hours = (int) (totalMinutes / 60);
        int minutes = (int) (totalMinutes % 60);
        int seconds = (int) (totalSeconds % 60);
        // Hours are not zero-padded, and the hour field is left out when it is zero.
        if (hours > 0) {
            return String.format("%s:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public static String formatHoursMinutes(long duration) {
        // Seconds are dropped: 90 minutes gives 1h30m, 120 minutes gives 2h, and anything under an
        // hour, including 0, gives the minute form, e.g. 45min.
        int totalMinutes = (int) (duration / 60000);
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        if (hours > 0 && minutes > 0) {
            return String.format("%sh%sm", hours, minutes);
        } else if (hours > 0) {
            return String.format("%sh", hours);
        } else {
            return String.format("%smin", minutes);
        }
    }

    public static String formatTime(long timestamp) {
        return new SimpleDateFormat("HH:mm").format(timestamp);
    }

    public static CharSequence formatDurationCn(long durationMinutes) {
        return formatDurationWithUnits(durationMinutes, "小时", "分钟");
    }

    public static CharSequence formatDurationWithUnits(long durationMinutes, String hourUnit, String minuteUnit) {
        long hours = durationMinutes / 60;
        long remainingMinutes = durationMinutes % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(hourUnit);
        }
        // Minutes appear when non-zero or when there are no hours, so 125 gives 2 hours and 5
        // minutes, 120 gives only 2 hours, and 0 gives 0 minutes, each number followed by its
        // unit.
        if (hours == 0 || remainingMinutes > 0) {
            sb.append(remainingMinutes).append(minuteUnit);
        }
        return sb.toString();
    }

    public static String formatMonthDay(long timestamp) {
        return new SimpleDateFormat("M月d日").format(new Date(timestamp));
    }

    public static String formatFullDateRange(long startTimestamp, long endTimestamp) {
        // Two spaces separate the start date from the time range, and the end date is not shown.
        return new SimpleDateFormat("yyyy-MM-dd").format(startTimestamp)
                + "  " + new SimpleDateFormat("HH:mm").format(startTimestamp)
                + "-" + new SimpleDateFormat("HH:mm").format(endTimestamp);
    }

    /**
     * Days a course runs, e.g. "3月1日-5月20日"; one day when start and end fall on the same day.
     */
    public static String formatRange(long startTimestamp, long endTimestamp) {
        String start = formatMonthDay(startTimestamp);
        String end = formatMonthDay(endTimestamp);
        // The range collapses whenever both timestamps format to the same month and day text.
        return start.equals(end) ? start : start + "-" + end;
    }

    public static String formatTimeRange(long startTimestamp, long endTimestamp) {
        return new SimpleDateFormat("HH:mm").format(startTimestamp)
                + "-" + new SimpleDateFormat("HH:mm").format(endTimestamp);
    }

    public static String formatMonthDayTimeRange(long startTimestamp, long endTimestamp) {
        // The hyphen is a literal inside the second pattern, so the end contributes only a hyphen
        // and its HH:mm after the start's month, day and time.
        return new SimpleDateFormat("MM月dd日 HH:mm").format(startTimestamp)
                + new SimpleDateFormat("-HH:mm").format(endTimestamp);
    }

    public static String formatTemplateTime(ZixiDetail zixiDetail) {
        ZixiDetail.ZixiTemplateInfo zixiTemplateInfo = zixiDetail.templateInfo;
        // Same-day sessions show one full date with both clock times; others show only start and
        // end dates through TimeUtils2.formatDateDots.
        if (TimeUtils2.isSameDay(zixiTemplateInfo.startTime, zixiTemplateInfo.endTime)) {
            return formatFullDateRange(zixiTemplateInfo.startTime, zixiTemplateInfo.endTime);
        }
        return String.format("%s-%s"
                , TimeUtils2.formatDateDots(zixiTemplateInfo.startTime)
                , TimeUtils2.formatDateDots(zixiTemplateInfo.endTime));
    }
}
