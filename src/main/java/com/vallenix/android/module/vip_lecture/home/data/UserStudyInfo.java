/*
 * Groups the three study summaries shown on the lecture home screen: extra lecture watch counts,
 * task progress and the forecast score. The three nested types are plain holders, and any of the
 * outer references may be null if the response leaves it out. The counts are stored raw, so
 * callers format them, for example as watched over total.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;

public class UserStudyInfo extends BaseData {

    public ExtraLecture extraLecture;
    public TaskProgress taskProgress;
    public UserForecast userForecast;

    public ExtraLecture getExtraLecture() {
        return extraLecture;
    }

    public TaskProgress getTaskProgress() {
        return taskProgress;
    }

    public UserForecast getUserForecast() {
        return userForecast;
    }

    /**
     * Watched and total counts for the extra lecture, for example 3 of 10; no check keeps
     * watchedCount at or below totalCount.
     */
    public static class ExtraLecture extends BaseData {
        public long extraLectureId;
        public int totalCount;
        public int watchedCount;

        public long getExtraLectureId() {
            return extraLectureId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getWatchedCount() {
            return watchedCount;
        }
    }

    /**
     * Completed versus total tasks; a zero total must be handled by callers before they divide.
     */
    public static class TaskProgress extends BaseData {
        public int completedCount;
        public int totalCount;

        public int getCompletedCount() {
            return completedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Forecast score plus its change; deltaPoint may be negative, for example 72.5 with a delta of
     * -1.5.
     */
    public static class UserForecast extends BaseData {
        public double deltaPoint;
        public double forecastPoint;

        public double getDeltaPoint() {
            return deltaPoint;
        }

        public double getForecastPoint() {
            return forecastPoint;
        }
    }
}
