package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A course's study time in seconds shows as a value with at most one decimal and its unit.
 */
public class DurationFormatter4Test {

    @Test
    public void valueAndUnitPerRange() {
        assertEquals("0", DurationFormatter4.formatDurationValue(0));
        assertEquals("h", DurationFormatter4.getDurationUnit(0));
        assertEquals("45", DurationFormatter4.formatDurationValue(45));
        assertEquals("s", DurationFormatter4.getDurationUnit(45));
        assertEquals("1.5", DurationFormatter4.formatDurationValue(90));
        assertEquals("min", DurationFormatter4.getDurationUnit(90));
        assertEquals("2", DurationFormatter4.formatDurationValue(7200));
        assertEquals("h", DurationFormatter4.getDurationUnit(7200));
    }
}
