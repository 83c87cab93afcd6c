/*
 * Holds one static formatter. Seconds are zero-padded to two digits but minutes are not, so 65,000
 * ms gives 1:05.
 */
package unnamed;

import java.util.Locale;

/**
 * 将毫秒格式化为 分:秒
 */

public class MinuteSecondFormatter {
    /**
     * Minutes are not capped, so 3,725,000 ms gives "62:05". Leftover milliseconds are truncated.
     */
    public static String formatDuration(int millis) {
        int min = millis / 60000;
        int sec = millis % 60000 / 1000;
        return String.format(Locale.CHINESE, "%d:%02d", min, sec);
    }

}
