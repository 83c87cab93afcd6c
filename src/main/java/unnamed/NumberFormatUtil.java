/*
 * Formats doubles to a fixed number of decimals, using a per-thread DecimalFormat that is
 * reconfigured on each call.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class NumberFormatUtil {
    /**
     * DecimalFormat is not thread-safe, so each thread lazily gets its own instance from the
     * default-locale NumberFormat.
     */
    public static final ThreadLocal<DecimalFormat> formatter = new ThreadLocal<DecimalFormat>() {
        @Override
        public DecimalFormat initialValue() {
            return (DecimalFormat) NumberFormat.getInstance();
        }
    };

    public static String formatDecimal(double value, int fractionDigits) {
        // No grouping, at least one integer digit, half-up rounding: 0.5 with one digit gives
        // "0.5", and 1.25 gives "1.3" in a dot-decimal locale.
        return formatNumber(value, false, 1, fractionDigits, true);
    }

    public static String formatNumber(double value, boolean groupingUsed, int minIntegerDigits, int fractionDigits, boolean halfUp) {
        DecimalFormat decimalFormat = getFormatter();
        // Every setting is set on each call because the instance is reused, and earlier calls on
        // the same thread may have changed it.
        decimalFormat.setGroupingUsed(groupingUsed);
        // With DOWN, 1.25 to one digit gives "1.2" instead of "1.3".
        decimalFormat.setRoundingMode(halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        decimalFormat.setMinimumIntegerDigits(minIntegerDigits);
        decimalFormat.setMinimumFractionDigits(fractionDigits);
        decimalFormat.setMaximumFractionDigits(fractionDigits);
        return decimalFormat.format(value);
    }

    public static DecimalFormat getFormatter() {
        return formatter.get();
    }
}
