/*
 * Checks that formatDuration turns milliseconds into whole hours and leftover minutes, dropping
 * seconds.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Speaking time in the interview report shows whole hours and the remaining minutes; seconds are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFormatterTest {

    @Test
    public void durationsInHoursAndMinutes() {
        assertEquals("1h30m", ReportFormatter.formatDuration(5_400_000L).toString());
        assertEquals("0h0m", ReportFormatter.formatDuration(59_999L).toString());
        // 7,259,000 ms is 2 h 0 min 59 s, so the 59 s are dropped rather than rounded up to 2h1m.
        assertEquals("2h0m", ReportFormatter.formatDuration(7_259_000L).toString());
    }
}
