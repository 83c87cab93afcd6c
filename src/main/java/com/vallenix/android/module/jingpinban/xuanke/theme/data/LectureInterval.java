/*
 * Holds one lesson time's id, day, start and end, its remaining count and its flags. setSelected
 * is its only setter, and the static equals compares two intervals by id alone.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One bookable lesson time of a reservation theme.
 */
public class LectureInterval extends BaseData {
    public long intervalId;
    public long dayTime;
    public long startTime;
    public long endTime;
    public int remainingCount;
    public boolean needShowRemaining;
    public boolean canChange;
    public boolean selected;

    /** Two intervals are the same when both are null or their ids match. */
    public static boolean equals(LectureInterval a, LectureInterval b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Only ids are compared, so two copies of interval 7 with different selected or
        // remainingCount values still count as equal.
        return a.getIntervalId() == b.getIntervalId();
    }

    public long getIntervalId() {
        return intervalId;
    }

    public long getDayTime() {
        return dayTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public boolean isNeedShowRemaining() {
        return needShowRemaining;
    }

    public boolean isCanChange() {
        return canChange;
    }

    /** A time the user really holds: chosen and still a booked time of the theme. */
    public boolean isValidSelected() {
        // An interval with an id of 0 or below gives false even when selected is true.
        return selected && intervalId > 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
