/*
 * Wraps one long value with a getter and a setter, so the client can overwrite `reqId` on an item.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * Extra data sent with feed items; reqId identifies the recommendation request the item came from.
 */
public class ExtendInfo extends BaseData {
    public long reqId;

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }
}
