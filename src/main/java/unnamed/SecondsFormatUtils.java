/*
 * Turns second counts into short duration strings. toMinutesAndSeconds splits and caps the value
 * at 999:59 for the minute-based formats, while formatHms splits into hours, minutes and seconds
 * without a cap.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class SecondsFormatUtils {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-M-d");//时间格式

    /**
     * Returns {minutes, seconds}. The result is capped at 999:59, e.g. 60000 s gives {999, 59},
     * while 125 gives {2, 5}.
     */
    public static int[] toMinutesAndSeconds(int seconds) {
        // Integer division drops the remainder; the else branch keeps that remainder as the
        // seconds.
        int minutes = seconds / 60;
        // Capping both parts keeps the display to at most three minute digits.
        if (minutes > 999) {
            minutes = 999;
            seconds = 59;
        } else {
            seconds = seconds % 60;
        }
        return new int[]{minutes, seconds};
    }

    public static String formatMinutesSeconds(int seconds) {
        int[] minutesAndSeconds = toMinutesAndSeconds(seconds);

        // Zero parts are left out: 120 s gives "2分" and 0 s gives "0秒".
        if (minutesAndSeconds[0] > 0) {
            if (minutesAndSeconds[1] > 0) {
                // For example, 125 s gives "2分5秒".
                return String.format("%d分%d秒", minutesAndSeconds[0], minutesAndSeconds[1]);
            } else {
                return String.format("%d分", minutesAndSeconds[0]);
            }
        } else {
            return String.format("%d秒", minutesAndSeconds[1]);
        }
    }

    /**
     * For example, 65 s gives "01:05".
     */
    public static String formatMmSs(int seconds) {
        int[] minutesAndSeconds = toMinutesAndSeconds(seconds);
        // Minutes can take three digits up to the cap, e.g. "999:59".
        return String.format("%02d:%02d", minutesAndSeconds[0], minutesAndSeconds[1]);
    }

    public static String formatHms(long seconds) {
        // Hours are shown only when non-zero: 3725 gives "01:02:05" and 125 gives "02:05".
        long hours = (seconds / 3600);
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        if (hours > 0) {
            // %02d pads but never truncates, so 360000 s prints as "100:00:00".
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format("%02d:%02d", minutes, secs);
        }
    }
}
