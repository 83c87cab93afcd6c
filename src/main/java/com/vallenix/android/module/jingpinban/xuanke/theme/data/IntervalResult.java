/*
 * Value holder filled once by its constructor. The two theme ids are read through getters, while
 * the chosen LectureInterval has no getter and is read through its public field. Nothing here
 * checks that the ids differ or that interval is non-null.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the theme page hands back after a submit: the theme left, the theme chosen and its time.
 */
public class IntervalResult extends BaseData {
    public long oldReservationThemeId;
    public long newReservationThemeId;
    public LectureInterval interval;

    public IntervalResult(long oldReservationThemeId, long newReservationThemeId, LectureInterval interval) {
        this.oldReservationThemeId = oldReservationThemeId;
        this.newReservationThemeId = newReservationThemeId;
        this.interval = interval;
    }

    public long getOldReservationThemeId() {
        return oldReservationThemeId;
    }

    public long getNewReservationThemeId() {
        return newReservationThemeId;
    }
}
