package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.business.pay.R;

import unnamed.ViewHelper2;

/**
 * The deposit / final payment steps of a deposit order.
 */
public class EarnestOrderUtils {

    /**
     * Fills the two steps (dot, name, amount); the active step's dot is selected.
     */
    public static void applyEarnestStatus(ViewHelper2 helper, boolean earnestActive, boolean finalActive,
                                          String earnestStat, String finalStat, String earnestMoney, String finalMoney) {
        helper.setSelected(R.id.earnest_order_dot, earnestActive);
        helper.setSelected(R.id.final_order_dot, finalActive);
        helper.setText(R.id.earnest_order_stat, earnestStat);
        helper.setText(R.id.final_order_stat, finalStat);
        helper.setText(R.id.earnest_order_money, earnestMoney);
        helper.setText(R.id.final_order_money, finalMoney);
    }
}
