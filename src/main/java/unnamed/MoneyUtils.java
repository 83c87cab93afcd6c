/*
 * Converts server cent amounts to yuan and formats yuan for display. Both round half up to two
 * decimals through BigDecimal, so binary fractions do not skew the digits.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts. The server counts in cents; screens show yuan with two decimals.
 */
public class MoneyUtils {
    // Smallest balance that can be withdrawn: 10 yuan.
    public static final int MIN_WITHDRAW_CENT = 1000;

    public static double centToYuan(int cent) {
        // For example, 1234 cents gives 12.34 and 1000 gives 10.0.
        return BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * e.g. 12.3 -> "12.30".
     */
    public static String format(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatYuan(double yuan) {
        return format(yuan);
    }
}
