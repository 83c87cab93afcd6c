/*
 * Checks RoomsData.isOpen for a room whose days run from a fixed midnight to the midnight three
 * days later, with daily hours from 8 to 22. It probes both ends of each range and times just
 * outside them.
 */
package com.vallenix.android.module.zixi.roomlist;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A drill study room's open state, which the room list's header and closed page show: open only between its first
 * and last day, and on each day only within its daily hours.
 */
public class RoomsDataTest {
    /**
     * One hour in milliseconds. Daily hours and probe times are all offsets from a midnight in
     * this unit.
     */
    static final long HOUR = 3600_000L;

    @Test
    public void openWithinItsDaysAndDailyHours() {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every time field, so day and lastDay are exact midnights and not the
        // current time of day.
        cal.clear();
        cal.set(2024, Calendar.JUNE, 10);
        long day = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_MONTH, 3);
        long lastDay = cal.getTimeInMillis();

        RoomsData room = new RoomsData();
        room.startDayTime = day;
        room.endDayTime = lastDay;
        room.dailyStartTime = 8 * HOUR;
        room.dailyEndTime = 22 * HOUR;

        // Both bounds are inclusive: 8:00 on the first day and 22:00 on the last day are open.
        // 7:00, 23:00, one millisecond past 22:00 on the last day, and 9:00 the day before are all
        // closed.
        assertTrue(room.isOpen(day + 8 * HOUR));
        assertTrue(room.isOpen(lastDay - 24 * HOUR + 13 * HOUR));
        assertTrue(room.isOpen(lastDay + 22 * HOUR));
        assertFalse(room.isOpen(day + 7 * HOUR));
        assertFalse(room.isOpen(lastDay - 24 * HOUR + 23 * HOUR));
        assertFalse(room.isOpen(lastDay + 22 * HOUR + 1));
        assertFalse(room.isOpen(day - 24 * HOUR + 9 * HOUR));
    }
}
