/*
 * BaseData record of a user id, a total duration and a lapsed time; the two times have setters,
 * while userId is only read through its getter.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

public class LargeScreenInfo extends BaseData {
    public int userId;
    public long totalDuration;
    public long lapsedTime;

    public long getLapsedTime() {
        return lapsedTime;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public int getUserId() {
        return userId;
    }

    public void setLapsedTime(long lapsedTime) {
        this.lapsedTime = lapsedTime;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }
}
