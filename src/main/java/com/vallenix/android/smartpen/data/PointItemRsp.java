/*
 * Pure data: each response item is matched to its point by position in the list, not by an id.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The server's answer for one uploaded point, in request order: status 0 stored (with its server
 * id), 1 already known, anything else to be sent again.
 */
public class PointItemRsp extends BaseData {
    public int status;
    public long serverPointId;
}
