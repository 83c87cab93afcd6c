/*
 * Formats a teacher's remaining correction time in Chinese units.
 */
package unnamed;

import java.util.Locale;

public class DianpingUtils {

    /**
     * Time a teacher has left to correct a task, from milliseconds: 5400000 gives "1小时30分",
     * under an hour gives minutes (at least 1), nothing left gives "已超时".
     */
    public static String formatRemainTime(long remainMs) {
        if (remainMs <= 0) {
            return "已超时";
        }
        // Integer division drops partial minutes: 5399999 ms gives 89 minutes, which is 1 hour 29.
        long minutes = remainMs / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return String.format(Locale.CHINESE, "%d小时%d分", hours, minutes);
        }
        // max keeps 30000 ms, zero whole minutes, shown as 1 minute.
        return String.format(Locale.CHINESE, "%d分钟", Math.max(1, minutes));
    }
}
