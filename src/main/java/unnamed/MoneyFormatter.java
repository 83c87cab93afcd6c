/*
 * Formats numbers as text. Floating-point values are cut to a number of decimals by truncation and
 * trailing zeros are dropped. An Integer is turned into Chinese numerals through four-digit
 * sections joined by big units, with zero runs collapsed. Strings are parsed with a fallback
 * value. toChineseNumber splits the digits into sections and converts each with sectionToChinese.
 * That method maps digits through digitToChinese and the smallUnits table, and both rely on the
 * shared static arrays and zero.
 */
package unnamed;

public class MoneyFormatter {
    //阿拉伯数字转中文数字
    public static final String[] smallUnits = new String[]{"千", "百", "十", ""}; //小单位
    public static final String[] bigUnits = new String[]{"万", "亿"}; //大单位
    public static final char[] digits = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};
    public static char zero = '零'; //必须是字符

    public static String formatDouble(double val, int digit) {
        // Double concatenation gives Double.toString, and that text is what gets truncated.
        return truncateDecimals(val + "", digit);
    }

    public static String formatFloat(float val, int digit) {
        return truncateDecimals(val + "", digit);
    }

    public static String truncateDecimals(String val, int digit) {
        // The text is split at the decimal point, and parts[1] is read, so the input must contain
        // one.
        String[] parts = val.split("\\.");
        String res = "" + parts[0];
        char[] cars = parts[1].toCharArray();
        digit = Math.min(cars.length, digit);
        int to = digit - 1;
        // Digits are cut, not rounded, and trailing zeros are dropped. "3.1400" with 3 digits
        // gives "3.14", and "1.999" with 2 gives "1.99". If every kept digit is zero, the point is
        // left out too: "2.000" gives "2".
        while (to >= 0 && cars[to] == '0') {
            to--;
        }
        if (to >= 0) {
            res += ".";
            int from = 0;
            while (from <= to) {
                res += cars[from];
                from++;
            }
        }
        return res;
    }

    public static String toChineseNumber(Integer val) {
        String numberStr = "" + val;
        int len = numberStr.length();
        int secLen = 4;
        // n is the number of four-digit sections, rounded up. The first section holds the leftover
        // digits, or a full four when the length divides evenly.
        int n = (len + secLen - 1) / secLen;
        int outset = len % secLen; //首段开始的位置
        if (outset == 0) outset = secLen;

        String[] sections = new String[n];
        for (int i = n - 1; i >= 0; i--) {
            // Sections are cut from the right. For 10203, the length is 5, so outset is 1 and the
            // sections are "1" and "0203".
            int from = (i - 1) * secLen + outset;
            if (from < 0) from = 0;
            sections[i] = numberStr.substring(from, i * secLen + outset);
        }
        String res = "";
        for (int i = 0; i < n; i++) {
            // An all-zero later section contributes only a 零 and no big unit.
            if (i > 0 && Integer.parseInt(sections[i]) == 0) {
                res += zero;
                continue;
            }
            // A later section below 1000 has an inner gap and gets a leading zero. For 10203 this
            // gives 一 + 万 + 零 + 二百零三, that is 一万零二百零三.
            if (i > 0 && Integer.parseInt(sections[i]) < 1000) {
                res += zero + sectionToChinese(Integer.parseInt(sections[i]));
            } else {
                res += sectionToChinese(Integer.parseInt(sections[i]));
            }
            if (i < n - 1) {
                // Big units are picked from the end. With three sections, the first gets 亿 and the
                // second 万; the last gets none.
                res += bigUnits[n - i - 2];
            }
        }
        // Zero runs from adjoining sections collapse to one and a trailing zero is dropped. For 0,
        // the single section reduces to nothing, so the result is empty.
        res = res.replaceAll(zero + "+", zero + "");
        res = res.replaceAll(zero + "$", "");
        return res;
    }


    public static char digitToChinese(char digit) {
        if (digit == '0') return zero;
        // Digits 1 to 9 map to digits[d - 1]; any other character is returned unchanged.
        if (digit > '0' && digit <= '9') return digits[digit - '0' - 1];
        return digit;
    }

    public static String sectionToChinese(Integer section) {
        char[] digits = ("" + section).toCharArray();
        // offset right-aligns the section against smallUnits, so the last digit always gets the
        // empty unit. A two-digit section uses 十 and "".
        int offset = smallUnits.length - digits.length;
        String res = "";
        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != '0') {
                // For 10 to 19, the tens position writes only 十, so 15 becomes 十五 and not 一十五.
                if (section < 20 && (i + offset) == 2) {
                    res += smallUnits[i + offset]; // 10读作十几，20读作二十几
                } else {
                    res += digitToChinese(digits[i]) + smallUnits[i + offset];
                }
            } else {
                res += digitToChinese(digits[i]);
            }
        }

        res = res.replaceAll(zero + "+", zero + ""); //多个零变成一个
        res = res.replaceAll(zero + "$", ""); //去掉尾巴的零
        return res;
    }


    public static float parseFloatOrZero(String input) {
        return parseFloatOr(input, 0);
    }

    public static float parseFloatOr(String input, float defaultVal) {
        // Empty input, or any exception from parsing such as a malformed number, returns
        // defaultVal.
        if (StringUtils2.isEmpty(input)) return defaultVal;
        try {
            return Float.parseFloat(input);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static int parseIntOrZero(String input) {
        return parseIntOr(input, 0);
    }

    public static int parseIntOr(String input, int defaultVal) {
        if (StringUtils2.isEmpty(input)) return defaultVal;
        try {
            return Integer.parseInt(input);
        } catch (Exception e) {
            return defaultVal;
        }
    }


}
