/*
 * Checks the value and the unit chosen for each range of seconds.
 */
package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A course's study time in seconds shows as a value with at most one decimal and its unit.
 */
public class DurationUnitFormatterTest {

    @Test
    public void valueAndUnitPerRange() {
        // Zero takes the hour unit, not seconds.
        assertEquals("0", DurationUnitFormatter.formatDurationValue(0));
        assertEquals("h", DurationUnitFormatter.getDurationUnit(0));
        // Under a minute stays in seconds.
        assertEquals("45", DurationUnitFormatter.formatDurationValue(45));
        assertEquals("s", DurationUnitFormatter.getDurationUnit(45));
        // 90 s is 1.5 min, with one decimal.
        assertEquals("1.5", DurationUnitFormatter.formatDurationValue(90));
        assertEquals("min", DurationUnitFormatter.getDurationUnit(90));
        // 7200 s is exactly 2 h, and the ".0" is dropped.
        assertEquals("2", DurationUnitFormatter.formatDurationValue(7200));
        assertEquals("h", DurationUnitFormatter.getDurationUnit(7200));
    }
}
