/*
 * Splits a duration in seconds into a number and a unit shown side by side: formatDurationValue
 * gives the number and getDurationUnit the matching unit, both on the same 60 and 3600 thresholds.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * 时长格式化工具
 */
public class DurationUnitFormatter {
    public DurationUnitFormatter() {
    }

    /**
     * Input in seconds, at most one decimal. For example, 90 gives "1.5" (min), and 5400 gives
     * "1.5" (h).
     */
    public static String formatDurationValue(long duration) {
        if (duration <= 0L) {
            return "0";
        } else if (duration < 60L) {
            return String.valueOf(duration);
        } else if (duration < 3600L) {
            // "#.#" drops a trailing zero, so 120 seconds gives "2" and 150 gives "2.5".
            DecimalFormat format = new DecimalFormat("#.#");
            float minutes = (float)duration / 60.0F;
            return format.format((double)minutes);
        } else {
            DecimalFormat format = new DecimalFormat("#.#");
            float hours = (float)duration / 3600.0F;
            return format.format((double)hours);
        }
    }

    public static String getDurationUnit(long duration) {
        // Zero or negative durations pair "0" with unit "h".
        if (duration <= 0L) {
            return "h";
        } else if (duration < 60L) {
            return "s";
        } else {
            return duration < 3600L ? "min" : "h";
        }
    }
}
