/*
 * A mutable pair of a time in milliseconds and a selected flag; nothing here checks that the time
 * falls at the start of a day.
 */
package com.vallenix.android.one_to_one.reservation.date;

import com.vallenix.android.common.data.BaseData;

/**
 * A day of the reservation date list; time is the day's start in milliseconds.
 */
public class Date extends BaseData {
    public long time;
    public boolean selected;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
