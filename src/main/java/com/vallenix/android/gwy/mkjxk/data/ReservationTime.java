/*
 * Bookable live-session times: each day holds half-day groups, and each group holds start times
 * the user can pick. LeisureTime implements SelectableItem and tracks selection in a local field.
 * Its enabled and exclusive answers come from SelectableDefaults.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

import unnamed.SelectableItem;
import unnamed.SelectableDefaults;

/**
 * 预约直播可选的时间.
 *
 */
public class ReservationTime extends BaseData implements Serializable {

    public long dayTime;
    public int reservationDailyStatus;
    public int reservationStatus;
    public String subTitle;

    public List<HalfDayLeisureTime> halfDayLeisureTimes;

    public static class LeisureTime extends BaseData implements Serializable, SelectableItem {

        public long startTime;
        /**
         * Client-side selection flag, read and written only through isSelected and setSelected.
         */
        public boolean localSelected;

        @Override
        public boolean equals(SelectableItem item) {
            // Overloads the SelectableItem equality, not Object.equals. Two slots match when both
            // are LeisureTime with the same startTime, whatever their selection state.
            return item instanceof LeisureTime && startTime == ((LeisureTime) item).startTime;
        }

        @Override
        public boolean isSelected() {
            return localSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            localSelected = selected;
        }

        public boolean isEnable() {
            // Enablement and exclusivity both come from SelectableDefaults rather than from fields of
            // this class.
            return SelectableDefaults.isEnable(this);
        }

        @Override
        public boolean isExclusive() {
            return SelectableDefaults.isExclusive(this);
        }
    }

    public static class HalfDayLeisureTime extends BaseData implements Serializable {

        public List<LeisureTime> leisureTimes;
        public String halfDayTitle;
        public int halfDay;
    }
}
