/*
 * Plain data for one stage of a room: its order, name, id, duration, lapsed time and a count. Only
 * the lapsed time can be changed after it is built.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

public class RoomStage extends BaseData {

    public int order;
    public String name;
    public int stageId;
    public long duration;
    public long lapsedTime;
    public int count;

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public long getLapsedTime() {
        return lapsedTime;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getStageId() {
        return stageId;
    }

    /**
     * The only setter, so `lapsedTime` is the one field meant to change after construction.
     */
    public void setLapsedTime(long lapsedTime) {
        this.lapsedTime = lapsedTime;
    }
}
