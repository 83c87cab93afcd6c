/*
 * Reuses OrdersActivity whole and overrides only the two hooks its onCreate reads, restricting the
 * view model to deposit orders and changing the title.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.router.annotation.Route;

/**
 * Deposit orders whose final payment is still open.
 */
@Route({"/pay/finalOrders"})
public class FinalOrdersActivity extends OrdersActivity {

    @Override
    public boolean isOnlyEarnest() {
        return true;
    }

    @Override
    public String getPageTitle() {
        return "待付尾款";
    }
}
