/*
 * Serializable answer to whether an unpaid order exists. orderId is 0 until it is set or
 * delivered. createNew has no setter, so only delivered data or direct field access changes it.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * The user's unpaid order for the same content, if any; createNew tells that a new order should be
 * made instead.
 */
public class UnPaidOrder extends BaseData implements Serializable {
    public long orderId;
    public boolean createNew;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean isCreateNew() {
        return createNew;
    }
}
