/*
 * Checks TimeFormatter's countdown and duration texts.
 */
package unnamed;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Study room countdowns and durations.
 */
public class TimeFormatterTest {

    @Test
    public void countdownAndDurations() {
        // 3,725,000 ms is 1 h 2 min 5 s. Under an hour the hour is left out, so 65 s gives 01:05.
        assertEquals("1:02:05", TimeFormatter.formatCountdown(3725000));
        assertEquals("01:05", TimeFormatter.formatCountdown(65000));
        assertEquals("1h30m", TimeFormatter.formatHoursMinutes(90 * 60000));
        assertEquals("2h", TimeFormatter.formatHoursMinutes(120 * 60000));
        // Milliseconds here; formatDurationCn below takes minutes, so 125 is 2 h 5 min.
        assertEquals("0min", TimeFormatter.formatHoursMinutes(59000));
        assertEquals("2小时5分钟", TimeFormatter.formatDurationCn(125).toString());
        assertEquals("2小时", TimeFormatter.formatDurationCn(120).toString());
        assertEquals("0分钟", TimeFormatter.formatDurationCn(0).toString());
    }
}
