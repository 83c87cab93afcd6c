/*
 * Turns a byte count into a short size string with 1024 as the step, e.g. 1536 gives 1.5K;
 * negative counts print as 0B, and the fixed locale keeps the decimal point off device settings.
 */
package unnamed;

import java.util.Locale;

/**
 * Human readable sizes, e.g. 512B, 1.5K, 23.4M, 1.02G.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fK", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.1fM", mb);
        }
        return String.format(Locale.CHINA, "%.2fG", mb / 1024.0);
    }
}
