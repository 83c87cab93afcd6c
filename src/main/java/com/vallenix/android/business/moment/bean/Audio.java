/*
 * Audio item data with a mutable breakpoint and unread flag, so progress and read state can be
 * recorded on the object. `duration` and `breakpoint` are ints, which holds millisecond values up
 * to about 24 days.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * Audio attached to an article; durations and the breakpoint are in milliseconds.
 */
public class Audio extends BaseData {
    public long id;
    public String name;
    public String singer;
    public String coverURL;
    public String sourceURL;
    public int duration;
    public int breakpoint;
    public boolean unread;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public int getDuration() {
        return duration;
    }

    public int getBreakpoint() {
        return breakpoint;
    }

    /**
     * There is no range check: a breakpoint below 0 or past the duration is stored as given.
     */
    public void setBreakpoint(int breakpoint) {
        this.breakpoint = breakpoint;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
