/*
 * Read-only holder for gift delivery: the target address and the list of parcels. Either may be
 * null, and OrderGiftExpressActivity checks both before drawing.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.address.logistics.data.ProductExpress;

import java.util.List;

/**
 * Delivery of an order's free gifts: where they go and their parcels.
 */
public class UserPrizeExpressInfo extends BaseData {
    public UserOrder.OrderAddress userExpressAddress;
    public List<ProductExpress> expresses;

    public UserOrder.OrderAddress getUserExpressAddress() {
        return userExpressAddress;
    }

    public List<ProductExpress> getExpresses() {
        return expresses;
    }
}
