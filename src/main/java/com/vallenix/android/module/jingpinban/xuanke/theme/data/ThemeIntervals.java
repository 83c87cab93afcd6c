/*
 * Holds a day's time and its list of LectureInterval; EMPTY is one shared instance for a day with
 * no data.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson times of one theme on one day.
 */
public class ThemeIntervals extends BaseData {
    public static final ThemeIntervals EMPTY = new ThemeIntervals();

    public long dayTime;
    public List<LectureInterval> intervals = new ArrayList<>();

    public long getDayTime() {
        return dayTime;
    }

    public List<LectureInterval> getIntervals() {
        // A null list is swapped for a new empty one and kept, so callers never get null and later
        // calls return that same list.
        if (intervals == null) {
            intervals = new ArrayList<>();
        }
        return intervals;
    }
}
