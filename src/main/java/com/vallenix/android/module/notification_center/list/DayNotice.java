/*
 * Paged response that carries a nextId cursor alongside the base payload.
 */
package com.vallenix.android.module.notification_center.list;

import com.vallenix.android.retrofit.data.BaseRsp;

public class DayNotice<T> extends BaseRsp<T> {

    /**
     * A Notice subtype holding only a timestamp, so it can share a list with notices; getDayTime
     * returns that timestamp.
     */
    public static class Date extends Notice {

        public final long timestamp;

        public Date(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getDayTime() {
            return timestamp;
        }
    }

    public long nextId;

    public long getNextId() {
        return nextId;
    }

    public void setNextId(long nextId) {
        this.nextId = nextId;
    }
}
