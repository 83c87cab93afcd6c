/*
 * Plain data holder for a reservation offer: its titles, a brief, the bookable days with their
 * sessions, overall minimum and maximum session counts, and the themes. The themes reuse
 * ReservationDetail.Theme, so they get the same level-tag display.
 */
package com.vallenix.android.module.jingpinban.reservation.data;

import com.vallenix.android.common.data.BaseData;

public class Reservation extends BaseData {

    public String title;
    public String innerTitle;
    public String brief;
    public DayInterval[] dayIntervals;
    /**
     * These are overall bounds, separate from each DayInterval's own per-day least and most
     * counts; nothing here enforces least <= most.
     */
    public int leastIntervalCount;
    public int mostIntervalCount;
    public ReservationDetail.Theme[] themes;

    public String getTitle() {
        return title;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public String getBrief() {
        return brief;
    }

    public DayInterval[] getDayIntervals() {
        return dayIntervals;
    }

    public int getLeastIntervalCount() {
        return leastIntervalCount;
    }

    public int getMostIntervalCount() {
        return mostIntervalCount;
    }

    public ReservationDetail.Theme[] getThemes() {
        return themes;
    }
}
