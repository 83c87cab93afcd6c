/*
 * Formats numbers through MoneyFormatter with argument 1; floats are first widened to double.
 */
package unnamed;

public class NumberFormatHelper {
    public static String formatDouble(double value) {
        return MoneyFormatter.formatDouble(value, 1);
    }

    public static String formatFloat(float value) {
        return formatDouble(value);
    }
}
