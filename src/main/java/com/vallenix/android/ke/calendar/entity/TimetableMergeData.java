/*
 * Joins the timetable list and the chosen day's episodes in one object. ListData and DetailData
 * wrap each list under a data field, while the outer object holds the lists directly.
 */
package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.ke.data.ContentEpisode;

import java.util.List;

/**
 * The timetable list of a page of days together with the episodes of the chosen day.
 * containTimetableList tells whether the list was asked for this time.
 */
public class TimetableMergeData {
    public boolean containTimetableList;
    public List<TimetableEpisode> listData;
    public List<ContentEpisode> detailData;

    public static class ListData {
        private List<TimetableEpisode> data;

        public List<TimetableEpisode> getData() {
            return data;
        }

        public void setData(List<TimetableEpisode> data) {
            this.data = data;
        }
    }

    /**
     * Its data is a TimetableDetailData, whose episodes have the same type as detailData.
     */
    public static class DetailData {
        private TimetableDetailData data;

        public TimetableDetailData getData() {
            return data;
        }

        public void setData(TimetableDetailData data) {
            this.data = data;
        }
    }
}
