/*
 * Checks MoneyFormatter: decimal strings cut, not rounded, with a zero fraction dropped; lenient
 * number parsing; and Chinese numerals.
 */
package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Prices are cut, not rounded, to the digits shown; counts are read out in Chinese numerals.
 */
public class MoneyFormatterTest {

    @Test
    public void decimalsAreTruncated() {
        // To two digits, 3.1490 becomes 3.14 where rounding would give 3.15; 2.00 loses both its
        // zeros and the point.
        assertEquals("3.14", MoneyFormatter.truncateDecimals("3.1490", 2));
        assertEquals("2", MoneyFormatter.truncateDecimals("2.00", 2));
        assertEquals("19.9", MoneyFormatter.formatFloat(19.9f, 2));
        assertEquals(0, MoneyFormatter.parseIntOrZero("12a"));
        assertEquals(1.5f, MoneyFormatter.parseFloatOr("1.5", 0), 0);
    }

    @Test
    public void chineseNumerals() {
        assertEquals("十二", MoneyFormatter.toChineseNumber(12));
        assertEquals("一百一十", MoneyFormatter.toChineseNumber(110));
        assertEquals("一千零五", MoneyFormatter.toChineseNumber(1005));
        assertEquals("一万", MoneyFormatter.toChineseNumber(10000));
        assertEquals("一万零五", MoneyFormatter.toChineseNumber(10005));
        assertEquals("十二万三千四百五十六", MoneyFormatter.toChineseNumber(123456));
    }
}
