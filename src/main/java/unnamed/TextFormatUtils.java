/*
 * Display helpers: one splits a digit string into groups of four, the other prints a double with
 * two, one or no decimals depending on its fraction.
 */
package unnamed;

public class TextFormatUtils {
    // 每四个数字增加一个空格，如1111 2222 3333
    public static String groupByFour(String text) {
        if (text == null || text.length() <= 4) {
            return text;
        }
        String result = "";
        // Spaces are stripped first, so already spaced input regroups the same way; e.g. 123456789
        // becomes 1234 5678 9, and trim drops the space after a full last group.
        String cardId = text.replaceAll(" ", "");
        for (int i = 0; i < cardId.length(); i++) {
            result += cardId.charAt(i);
            if ((i + 1) % 4 == 0) {
                result = result + " ";
            }
        }
        return result.trim();
    }

    public static String formatNumber(double num) {
        // The remainder below a tenth picks the precision: 2.35 prints 2.35, 2.3 prints 2.3 and
        // 2.0 prints 2.
        double lastDigitData = num % 0.1;
        if (lastDigitData >= 0.001 && lastDigitData < 0.099999) {
            return String.format("%.2f", num);
        } else if (num % 1.0 >= 0.1) {
            return String.format("%.1f", num);
        } else {
            return String.valueOf((int) num);
        }
    }
}
