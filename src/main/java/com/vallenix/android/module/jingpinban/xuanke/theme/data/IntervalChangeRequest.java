/*
 * Plain request body filled once by its constructor: the interval being left, the interval taken
 * instead, and the userXuankeId they apply to.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

/** Moves a reservation from one lesson time to another. */
public class IntervalChangeRequest extends BaseData {
    public long oldIntervalId;
    public long newIntervalId;
    public long userXuankeId;

    public IntervalChangeRequest(long oldIntervalId, long newIntervalId, long userXuankeId) {
        this.oldIntervalId = oldIntervalId;
        this.newIntervalId = newIntervalId;
        this.userXuankeId = userXuankeId;
    }
}
