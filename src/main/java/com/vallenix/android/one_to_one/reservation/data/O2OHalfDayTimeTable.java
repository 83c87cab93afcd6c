/*
 * Groups the lesson slots of one half of a day under a display title, as a plain data holder read
 * through getters.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class O2OHalfDayTimeTable extends BaseData {
    public String halfDayTitle;
    public List<O2OLessonSet> lessonSets;

    public String getHalfDayTitle() {
        return halfDayTitle;
    }

    public List<O2OLessonSet> getLessonSets() {
        return lessonSets;
    }
}
