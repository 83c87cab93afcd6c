/*
 * Carries a red packet activity's id, brief text, best-luck position and status as public fields,
 * with no getters or logic.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A red packet activity attached to a paid order; bestLuckPosition is which claimer gets the
 * largest share.
 */
public class RedPacketInfo extends BaseData {
    public long id;
    public String brief;
    public int bestLuckPosition;
    /**
     * 1 while the activity is open for this order.
     */
    public int status;
}
