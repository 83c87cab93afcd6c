package unnamed;

public class NumberFormatHelper {
    public static String formatDouble(double d) {
        // Formats with one decimal place.
        return MoneyFormatter.formatDouble(d, 1);
    }

    public static String formatFloat(float f) {
        // Widening float to double can expose binary error before rounding.
        return formatDouble(f);
    }
}
