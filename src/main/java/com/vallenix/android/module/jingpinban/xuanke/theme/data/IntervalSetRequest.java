/*
 * Plain request body filled once by its constructor with the userXuankeId and the id of the
 * interval to book.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme.data;

import com.vallenix.android.common.data.BaseData;

/** Books a first lesson time. */
public class IntervalSetRequest extends BaseData {
    public long userXuankeId;
    public long intervalId;

    public IntervalSetRequest(long userXuankeId, long intervalId) {
        this.userXuankeId = userXuankeId;
        this.intervalId = intervalId;
    }
}
