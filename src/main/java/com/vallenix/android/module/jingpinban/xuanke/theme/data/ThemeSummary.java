/*
 * Read-only access to a theme's fields through plain getters, with the times and the lesson
 * duration kept as longs.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A reservation theme: its title, brief (html), lesson length and the days that have lesson times.
 */
public class ThemeSummary extends BaseData {
    public String title;
    public String themeBrief;
    public long lessonDuration;
    public long firstAvailableDayTime;
    public List<Long> intervalDayTimes;

    public String getTitle() {
        return title;
    }

    public String getThemeBrief() {
        return themeBrief;
    }

    public long getLessonDuration() {
        return lessonDuration;
    }

    public long getFirstAvailableDayTime() {
        return firstAvailableDayTime;
    }

    public List<Long> getIntervalDayTimes() {
        // Returned as stored, so it may be null, unlike ThemeIntervals.getIntervals, which never
        // returns null.
        return intervalDayTimes;
    }
}
