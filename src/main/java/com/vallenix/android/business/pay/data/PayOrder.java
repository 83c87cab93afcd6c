/*
 * Wraps the single id returned for a created order; no other order data is kept.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * An order created on the server; its id is the user order id used for paying.
 */
public class PayOrder extends BaseData {
    public long id;

    public long getId() {
        return id;
    }
}
