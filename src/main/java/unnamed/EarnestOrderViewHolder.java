/*
 * Shows the deposit (earnest) and balance sections of an order detail inside a RecyclerView row.
 * For non-deposit orders bind hides the whole block. Otherwise it resets every balance row to
 * hidden, fills the deposit rows, and then lets bindFinalFields re-show only the balance rows that
 * the order's state calls for. All writes go through a ViewHelper2 wrapping itemView. Both binders
 * read the deposit and balance status from the order's payload, which must carry a non-null user
 * earnest.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class EarnestOrderViewHolder extends RecyclerView.ViewHolder {

    public EarnestOrderViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_earnest_order_msg,
                parent, false));
    }

    public void bind(UserOrder userOrder) {
        ViewHelper2 helper = new ViewHelper2(itemView);
        if (userOrder == null || !userOrder.isEarnestOrder()) {
            helper.setVisible(R.id.earnest_order_msg_container, false);
        } else {
            helper.setVisible(R.id.earnest_order_msg_container, true);
            // The reset is needed because holders are recycled and bindFinalFields only switches
            // rows on; without it, a row shown for a previous order would stay visible.
            hideFinalFields(helper);
            bindEarnestFields(helper, userOrder);
            bindFinalFields(helper, userOrder);
        }
    }

    public final void hideFinalFields(ViewHelper2 helper) {
        helper.setVisible(R.id.final_order_divider, false);
        helper.setVisible(R.id.final_title_container, false);
        helper.setVisible(R.id.final_price_container, false);
        helper.setVisible(R.id.final_discount_container, false);
        helper.setVisible(R.id.final_fee_container, false);
        helper.setVisible(R.id.final_order_end_time, false);
        helper.setVisible(R.id.total_fee_divider, false);
        helper.setVisible(R.id.total_fee_container, false);
        helper.setVisible(R.id.huabei_container, false);
    }

    public final void bindEarnestFields(ViewHelper2 helper, UserOrder userOrder) {
        EarnestOrderPayload payload = userOrder.getPayload();
        final int earnestStatus = payload.getUserEarnest().getEarnestStatus();

        helper.setText(R.id.earnest_order_id, String.format("订单编号：%s", userOrder.getId()));
        // A null discount counts as 0 on the discount row; totals and discounts go through
        // formatAmountDouble, pay fees through formatAmountFloat.
        helper.setText(R.id.earnest_price, OrderFormatUtils.formatAmountDouble(userOrder.getTotalFee()));
        helper.setText(R.id.earnest_discount, OrderFormatUtils.formatAmountDouble(userOrder.getDiscount() == null
                ? 0d : userOrder.getDiscount().getTotalDiscountFee()));
        helper.setText(R.id.earnest_fee, OrderFormatUtils.formatAmountFloat(userOrder.getPayFee()));
        // Status 3 selects the paid-amount label and any other status the amount-due label; the
        // same status later picks which time is shown.
        helper.setText(R.id.earnest_fee_title, earnestStatus == 3 ? "实付金额" : "待付金额");
        // The unfold icon shows only when a discount exists with a total above 0; for example, a
        // total of 0 hides it even if discount items are present.
        helper.setVisibility(R.id.pre_discount_unfold_icon,
                userOrder.getDiscount() != null
                        && userOrder.getDiscount().getTotalDiscountFee() > 0 ? View.VISIBLE : View.GONE);
        if (userOrder.getDiscount() != null && userOrder.getDiscount().getDiscountItems() != null) {
            helper.setOnClickListener(R.id.pre_discount_unfold_icon, view -> {
                // The click casts the row's context to FbActivity to reach its dialog manager, so
                // the row must be hosted directly in such an activity.
                new DiscountDetailDialog(itemView.getContext(), ((FbActivity) itemView.getContext()).getDialogManager(),
                        null, userOrder.getDiscount()).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // Status 2 shows the creation time, 3 the trade time and -1 a timeout text; any other
        // status clears the line to an empty string.
        String orderTimeText = "";
        if (earnestStatus == 2) {
            orderTimeText = "下单时间：" + OrderFormatUtils.formatDateTime(userOrder.getCreatedTime());
        } else if (earnestStatus == 3) {
            orderTimeText = "支付时间：" + OrderFormatUtils.formatDateTime(userOrder.getTradeTime());
        } else if (earnestStatus == -1) {
            orderTimeText = "超时未支付";
        }
        helper.setText(R.id.earnest_pay_time, orderTimeText);
    }

    public final void bindFinalFields(ViewHelper2 helper, UserOrder userOrder) {
        EarnestOrderPayload payload = userOrder.getPayload();
        final int earnestStatus = payload.getUserEarnest().getEarnestStatus();
        // Balance rows stay hidden from hideFinalFields unless the deposit status is 3 and the
        // balance status is not 1.
        if (earnestStatus != 3)
            return;
        int finalPayStatus = payload.getUserEarnest().getFinalPayStatus();
        String timeText;
        if (finalPayStatus == 1) {
            return;
        }
        helper.setVisible(R.id.final_order_divider, true);
        helper.setVisible(R.id.final_title_container, true);
        helper.setVisible(R.id.final_price_container, true);
        // Until a balance order exists, the price row shows the rule's balance price under the
        // amount-due label; the branch below may overwrite both.
        helper.setText(R.id.final_price_title, "待付金额");
        helper.setText(R.id.final_price, OrderFormatUtils.formatAmountFloat(payload.getUserEarnest().getFinalPayPrice()));

        // 尾款花呗分期
        if (userOrder.instalmentInfo != null) {
            // Example: a per-period total of 35.5, 3 periods and a fee of 1.2 give
            // ¥35.50*3期(含手续费¥1.20/期). %.2f rounds to two places, and the device locale decides the
            // decimal separator.
            helper.setVisible(R.id.huabei_container, true);
            helper.setText(R.id.huabei_fee, String.format(Locale.getDefault(), "¥%.2f*%s期(含手续费¥%.2f/期)",
                    userOrder.instalmentInfo.periodTotalPayFee,
                    userOrder.instalmentInfo.period,
                    userOrder.instalmentInfo.periodServiceFee));
        } else {
            helper.setVisible(R.id.huabei_container, false);
        }

        if (finalPayStatus == -1) {  // 尾款支付超时未支付
            timeText = "超时未支付";
            helper.setText(R.id.final_pay_time, new SpanUtils()
                    .append(timeText)
                    .setForegroundColor(0xFF3C464F)
                    .create());
        } else if (finalPayStatus == 2 && payload.getFinalOrder() == null) {
            // The countdown is the rule's balance end time minus the current time in milliseconds.
            // It is computed once per bind, so the value passed is negative after the end time and
            // the text does not refresh until the row is bound again.
            timeText = "距离付尾款结束还剩" +
                    EarnestOrderPayload.formatLeftTime(payload.getUserEarnest().getEarnestRule().getFinalPayEndTime() - System.currentTimeMillis());
            helper.setText(R.id.final_pay_time, new SpanUtils()
                    .append(timeText)
                    .setForegroundColor(0xFFFF6D25)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .create());
        } else {  // 已经生成支付订单
            // Reached for status 2 with a balance order, for status 3, and for any other status;
            // the discount and fee rows are shown before finalOrder is checked.
            helper.setVisible(R.id.final_discount_container, true);
            helper.setVisible(R.id.final_fee_container, true);
            UserOrder finalOrder = payload.getFinalOrder();
            if (finalOrder != null) {
                // With a balance order, the price row switches to the original-price label and
                // that order's total; the discount comes from the payload, not from finalOrder.
                helper.setText(R.id.final_price_title, "原价");
                helper.setText(R.id.final_price, OrderFormatUtils.formatAmountDouble(finalOrder.getTotalFee()));
                helper.setText(R.id.final_discount, OrderFormatUtils.formatAmountDouble(payload.getDiscount() == null
                        ? 0d : payload.getDiscount().getTotalDiscountFee()));
                helper.setText(R.id.final_fee, OrderFormatUtils.formatAmountFloat(finalOrder.getPayFee()));
                helper.setText(R.id.final_fee_title, finalPayStatus == 3 ? "实付金额" : "待付金额");
                helper.setVisibility(R.id.final_discount_unfold_icon,
                        payload.getDiscount() != null
                                && payload.getDiscount().getTotalDiscountFee() > 0 ? View.VISIBLE : View.GONE);
                if (payload.getDiscount() != null && payload.getDiscount().getDiscountItems() != null) {
                    helper.setOnClickListener(R.id.final_discount_unfold_icon, view -> {
                        new DiscountDetailDialog(itemView.getContext(), ((FbActivity) itemView.getContext()).getDialogManager(),
                                null, payload.getDiscount()).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }

                if (finalPayStatus == 2) {  // 尾款待支付订单
                    timeText = "距离付尾款结束还剩" +
                            EarnestOrderPayload.formatLeftTime(finalOrder.getExpiredTime() - System.currentTimeMillis());
                    // For a pending balance order, the pay-time line carries the creation time,
                    // and the countdown, now based on the order's expiry, moves to its own row.
                    helper.setText(R.id.final_pay_time, "下单时间：" + OrderFormatUtils.formatDateTime(finalOrder.getCreatedTime()));
                    helper.setVisible(R.id.final_order_end_time, true);
                    helper.setText(R.id.final_order_end_time, timeText);

                } else if (finalPayStatus == 3) {
                    helper.setText(R.id.final_pay_time, "支付时间：" + OrderFormatUtils.formatDateTime(finalOrder.getTradeTime()));
                    // After payment the total row appears, filled from the payload's overall pay
                    // fee rather than from finalOrder.
                    helper.setVisible(R.id.total_fee_divider, true);
                    helper.setVisible(R.id.total_fee_container, true);
                    helper.setText(R.id.total_fee, OrderFormatUtils.formatAmountFloat(payload.getTotalPayFee()));
                }
            }
        }
    }
}
