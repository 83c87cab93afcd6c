package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Invitation codes are shown in groups of four; amounts show only the decimals that matter.
 */
public class TextFormatUtilsTest {

    @Test
    public void codesAreGroupedByFour() {
        assertEquals("1234 5678 9", TextFormatUtils.groupByFour("12 345678 9"));
        assertEquals("1234 5678", TextFormatUtils.groupByFour("12345678"));
        assertEquals("12 3", TextFormatUtils.groupByFour("12 3"));
    }

    @Test
    public void numbersDropZeroDecimals() {
        assertEquals("3.25", TextFormatUtils.formatNumber(3.25));
        assertEquals("3.5", TextFormatUtils.formatNumber(3.5));
        assertEquals("3", TextFormatUtils.formatNumber(3.0));
    }
}
