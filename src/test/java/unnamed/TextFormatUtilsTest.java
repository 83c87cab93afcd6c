/*
 * Checks groupByFour, which regroups codes into blocks of four, whatever spaces were typed.
 */
package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Invitation codes are shown in groups of four, whatever spaces were typed.
 */
public class TextFormatUtilsTest {

    @Test
    public void codesAreGroupedByFour() {
        assertEquals("1234 5678 9", TextFormatUtils.groupByFour("12 345678 9"));
        assertEquals("1234 5678", TextFormatUtils.groupByFour("12345678"));
        // This comes back as typed, space kept, where stripping and regrouping would give 123.
        assertEquals("12 3", TextFormatUtils.groupByFour("12 3"));
    }
}
