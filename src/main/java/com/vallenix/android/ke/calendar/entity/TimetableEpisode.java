/*
 * Carries only a start time, read through its getter; nothing in this class sets it.
 */
package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.common.data.BaseData;

/**
 * One entry of the course timetable for a range of days.
 */
public class TimetableEpisode extends BaseData {
    private long startTime;

    public long getStartTime() {
        return startTime;
    }
}
