/*
 * Pairs an order id with a requested on or off power state, both set by the constructor.
 */
package com.vallenix.android.module.studyroom.home.service;

import com.vallenix.android.common.data.BaseData;

public class PowerSupplier extends BaseData {

    public long orderId;

    public boolean on;

    public PowerSupplier(long orderId, boolean on) {
        this.orderId = orderId;
        this.on = on;
    }
}
