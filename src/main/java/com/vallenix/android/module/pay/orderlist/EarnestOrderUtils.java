/*
 * Static, stateless helpers for deposit orders. bindEarnestOrder fills an order row's two-step
 * display through applyEarnestStatus. payFinalOrder copies the order's id and fee into its payload
 * and then routes to the sale center pay page with that payload.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.business.pay.R;

import android.app.Activity;
import android.view.View;

import unnamed.Consumer;
import unnamed.RouteRequest;
import unnamed.Router;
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

    /**
     * Opens the sale center pay page for the final payment of a deposit order; onDone gets whether
     * the page could be opened.
     */
    public static void payFinalOrder(Activity activity, UserOrder userOrder, Consumer<Boolean> onDone) {
        EarnestOrderPayload payload = userOrder.getPayload();
        if (payload == null) {
            onDone.accept(false);
            return;
        }
        // These two fields are written before routing because the pay page receives only the
        // payload, not the order.
        payload.setEarnestPayFee(userOrder.getPayFee());
        payload.setEarnestOrderId(userOrder.getId());
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/sale/center/pay");
        builder.param("earnestPayload", payload);
        // onDone runs exactly once on every path: with false when there is no payload, otherwise
        // with the result of navigate.
        onDone.accept(Router.getInstance().navigate(activity, builder.build()));
    }

    /**
     * Shows the deposit and final payment steps on an order row; false (nothing shown) for an
     * order that is not a deposit order.
     */
    public static boolean bindEarnestOrder(View itemView, UserOrder order) {
        // A deposit order without a deposit record is treated like any other order, and its row is
        // left untouched.
        if (!order.isEarnestOrder() || order.getPayload().getUserEarnest() == null) {
            return false;
        }
        EarnestOrderPayload payload = order.getPayload();
        // Deposit status 3 moves the highlight to the final step; every other status keeps it on
        // the deposit step.
        boolean finalStep = payload.getUserEarnest().getEarnestStatus() == 3;
        // The deposit amount comes from the order's pay fee and the final amount from the record's
        // finalPayPrice. Each is formatted and prefixed with a yuan sign.
        applyEarnestStatus(new ViewHelper2(itemView), !finalStep, finalStep, "定金", "尾款",
                String.format("¥%s", unnamed.OrderFormatUtils.formatAmountFloat(order.getPayFee())),
                String.format("¥%s", unnamed.OrderFormatUtils.formatAmountFloat(payload.getUserEarnest().getFinalPayPrice())));
        return true;
    }
}
