/*
 * Holds a summary record: id, title, total attendance count and start and end times. Every field
 * is public and has a getter, and only the attendance count has a setter.
 */
package com.vallenix.android.module.msfd.home;

import com.vallenix.android.common.data.BaseData;

public class WeeklyInterviewSummary extends BaseData {
    public long id;
    public String title;
    public int totalAttendNum;
    public long startTime;
    public long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalAttendNum() {
        return totalAttendNum;
    }

    public void setTotalAttendNum(int totalAttendNum) {
        this.totalAttendNum = totalAttendNum;
    }
}
