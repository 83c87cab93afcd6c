/*
 * Static helpers for the quest screens. One finds the quest window that is open now or comes next;
 * the others turn numbers, durations, packed date numbers and window lists into display text. The
 * helpers keep no state. Window times are epoch milliseconds, compared against the device clock
 * and printed in the default time zone.
 */
package unnamed;

import com.vallenix.android.module.pk.quest.home.QuestState;

import java.text.DecimalFormat;
import java.util.List;

/** Times and amounts shown on the quest (trial camp) screens. */
public class QuestTimeUtils {

    /** The open window that holds now, else the next one to come, else null. */
    public static QuestState.OpenTime getCurrentOpenTime(QuestState.Quest quest) {
        if (quest == null || quest.getOpenTimes() == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        QuestState.OpenTime next = null;
        for (QuestState.OpenTime openTime : quest.getOpenTimes()) {
            // Windows are half-open, so a window whose end equals now no longer counts; the first
            // window in list order that holds now is returned.
            if (now >= openTime.getStartTime() && now < openTime.getEndTime()) {
                return openTime;
            }
            // Among future windows the earliest start is kept: with windows starting 100 and 50 ms
            // from now, the one 50 ms ahead wins. On a tie the first one seen stays.
            if (openTime.getStartTime() > now && (next == null || openTime.getStartTime() < next.getStartTime())) {
                next = openTime;
            }
        }
        return next;
    }

    /** At most two decimals, no trailing zeros: 12.5 -> "12.5", 3.0 -> "3". */
    public static String formatDecimal(double value) {
        // DecimalFormat rounds half-even, so 0.125 gives "0.12".
        return new DecimalFormat("0.##").format(value);
    }

    /** Milliseconds as HH:mm:ss. */
    public static String formatDuration(long millis) {
        // Division truncates toward zero and negative input clamps to 0. Hours do not wrap, so
        // 90061000 ms gives "25:01:01".
        long seconds = Math.max(0, millis / 1000);
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A date number such as 20210315 written with the separator: "2021.03.15". */
    public static String formatDateNumber(int date, String separator) {
        // Digits are split arithmetically: 12340506 / 10000 = 1234, then / 100 % 100 = 5 padded to
        // "05", then % 100 = 6 padded to "06".
        return String.format("%d%s%02d%s%02d", date / 10000, separator, date / 100 % 100, separator, date % 100);
    }

    /** The prefix then every window as HH:mm-HH:mm, separated by spaces. */
    public static String formatOpenTimes(String prefix, List<QuestState.OpenTime> openTimes) {
        // No space is placed between the prefix and the first window, and a null list returns the
        // prefix alone.
        StringBuilder sb = new StringBuilder(prefix);
        if (openTimes != null) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
            for (int i = 0; i < openTimes.size(); i++) {
                QuestState.OpenTime openTime = openTimes.get(i);
                if (i > 0) {
                    sb.append(" ");
                }
                sb.append(format.format(new java.util.Date(openTime.getStartTime())))
                        .append("-")
                        .append(format.format(new java.util.Date(openTime.getEndTime())));
            }
        }
        return sb.toString();
    }
}
