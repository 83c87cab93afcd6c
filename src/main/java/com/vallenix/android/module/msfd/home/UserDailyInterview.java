/*
 * Holds one interview session for serialization: its id, title, enrollment limit and remaining
 * places, an Episode, start and end times, the in-room count, whether the user has enrolled, and a
 * type code. Every field is public and has a getter. Only the enrolled flag, the remaining count
 * and the type have setters, so those three are the values updated through methods once the object
 * is filled.
 */
package com.vallenix.android.module.msfd.home;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class UserDailyInterview extends BaseData implements Serializable {
    /**
     * These are the intended values for the type field, but the class never checks type against
     * them, so setType will store any int.
     */
    public static final int TYPE_ILLEGAL = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_UPCOMING = 2;
    public long id;
    public String title;
    public int enrollLimit;
    public Episode episode;
    public long startTime;
    public long endTime;
    public int inRoomCount;
    public int leftEnrollCount;
    public boolean hasEnrolled;
    public int type;

    public long getEndTime() {
        return endTime;
    }

    public int getEnrollLimit() {
        return enrollLimit;
    }

    public Episode getEpisode() {
        return episode;
    }

    public long getId() {
        return id;
    }

    public int getInRoomCount() {
        return inRoomCount;
    }

    public int getLeftEnrollCount() {
        return leftEnrollCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHasEnrolled() {
        return hasEnrolled;
    }

    public void setHasEnrolled(boolean hasEnrolled) {
        this.hasEnrolled = hasEnrolled;
    }

    public void setLeftEnrollCount(int leftEnrollCount) {
        this.leftEnrollCount = leftEnrollCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
