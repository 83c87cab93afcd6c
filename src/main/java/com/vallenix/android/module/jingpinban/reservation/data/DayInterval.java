/*
 * Holds one day's bookable sessions together with per-day minimum and maximum selection counts,
 * and turns those limits into the hint shown above the day's session list. Each nested Interval
 * carries its own time range and remaining count, plus a selection flag that UI code toggles as
 * the user picks sessions.
 */
package com.vallenix.android.module.jingpinban.reservation.data;

import com.vallenix.android.common.data.BaseData;

public class DayInterval extends BaseData {

    public long dayTime;
    public Interval[] intervals;
    public int leastIntervalCount;
    public int mostIntervalCount;
    public boolean hasIntervalCountLimit;

    public long getDayTime() {
        return dayTime;
    }

    public Interval[] getIntervals() {
        return intervals;
    }

    public int getLeastIntervalCount() {
        return leastIntervalCount;
    }

    public int getMostIntervalCount() {
        return mostIntervalCount;
    }

    public boolean isHasIntervalCountLimit() {
        return hasIntervalCountLimit;
    }

    /**
     * 场次选择的提示文案
     */
    public String getLessonSelectHint() {
        // A hint appears only when the upper bound is positive and the limit flag is set;
        // otherwise null is returned, which DayLessonViewHolder.bind treats as "hide the hint".
        // For example, least=2 and most=2 give "choose 2 lessons", while least=1 and most=3 give
        // "at least 1, at most 3". The lower bound is not checked, so least=0 still prints 0.
        if ((mostIntervalCount > 0 && hasIntervalCountLimit)) {
            if (mostIntervalCount == leastIntervalCount) {
                return "请选择" + leastIntervalCount + "节课";
            } else {
                return "最少选择" + leastIntervalCount + "节，最多选择" + mostIntervalCount + "节";
            }
        }
        return null;
    }

    public static class Interval extends BaseData {
        public long dayTime;
        public long id;
        public int restCount;
        public long startTime;
        public long endTime;
        public boolean hasLimit;

        /**
         * Marked transient, so default Java serialization skips it and it starts false.
         */
        public transient boolean select;

        public long getDayTime() {
            return dayTime;
        }

        public long getId() {
            return id;
        }

        public int getRestCount() {
            return restCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isHasLimit() {
            return hasLimit;
        }

        /**
         * 是否选中
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
