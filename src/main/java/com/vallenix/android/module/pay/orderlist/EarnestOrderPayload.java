/*
 * Serializable payload for deposit orders, taken from an order and passed on to the pay page. Most
 * fields are delivered data with getters. earnestOrderId and earnestPayFee also have setters so a
 * caller can copy in the order's id and fee. formatLeftTime turns a millisecond span into text,
 * and getStatusStr uses it together with the deposit and final pay statuses.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.Locale;

/**
 * What an order of type 2 (deposit, "定金") carries: the user's deposit with its rule, the final
 * ("尾款") order once it exists, and the product the final payment buys. Deposit and final pay
 * status: -1 timed out, 1 not yet open, 2 awaiting payment, 3 paid.
 */
public class EarnestOrderPayload extends BaseData implements Serializable {
    /**
     * The value of type that marks a deposit order.
     */
    public static final int TYPE_EARNEST = 2;

    public int type;
    public UserEarnest userEarnest;
    public UserOrder finalOrder;
    public String finalOrderId;
    public long earnestOrderId;
    public float earnestPayFee;
    public float totalPayFee;
    public UserOrder.DiscountDesc discount;
    public Product finalContent;
    public Customer contentCustomerServices;
    public String dealerCode;

    /**
     * Time left as days, hours and minutes, e.g. "1天2小时3分"; a time already past gives "0分".
     */
    public static String formatLeftTime(long leftMs) {
        // Negative spans are clamped to zero, then whole minutes are taken and leftover seconds
        // dropped. For example, 93,780,000 ms is 1563 minutes: 1563 / 1440 = 1 day, 1563 / 60 % 24
        // = 2 hours, and 1563 % 60 = 3 minutes.
        long minutes = Math.max(0L, leftMs) / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are printed whenever days are, even at zero, so 1 day and 5 minutes reads 1天0小时5分.
        // Minutes are always printed, so anything under a minute reads 0分.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(mins).append("分");
        return sb.toString();
    }

    public int getType() {
        return type;
    }

    public UserEarnest getUserEarnest() {
        return userEarnest;
    }

    public UserOrder getFinalOrder() {
        return finalOrder;
    }

    public String getFinalOrderId() {
        return finalOrderId;
    }

    public long getEarnestOrderId() {
        return earnestOrderId;
    }

    public void setEarnestOrderId(long earnestOrderId) {
        this.earnestOrderId = earnestOrderId;
    }

    public float getEarnestPayFee() {
        return earnestPayFee;
    }

    public void setEarnestPayFee(float earnestPayFee) {
        this.earnestPayFee = earnestPayFee;
    }

    public float getTotalPayFee() {
        return totalPayFee;
    }

    public UserOrder.DiscountDesc getDiscount() {
        return discount;
    }

    public Product getFinalContent() {
        return finalContent;
    }

    public Customer getContentCustomerServices() {
        return contentCustomerServices;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public long getUserEarnestId() {
        // Returns 0 when there is no deposit record, so 0 also stands for no id.
        return userEarnest != null ? userEarnest.id : 0;
    }

    /**
     * The status line of a deposit order once the deposit is paid; "" leaves it to the order's own
     * status.
     */
    public String getStatusStr(long expiredTime) {
        // The null check comes first, so the switch below never reads from a missing deposit
        // record.
        if (userEarnest == null || userEarnest.getEarnestStatus() != 3) {
            return "";
        }
        switch (userEarnest.getFinalPayStatus()) {
            case -1:
                return "尾款超时未支付";
            case 1:
                // The wait is the rule's finalPayStartTime minus System.currentTimeMillis, so the
                // start time is read as epoch milliseconds. With no rule the span is 0 and the
                // text shows 0分; a start time already past is clamped to the same result by
                // formatLeftTime.
                return String.format(Locale.getDefault(), "已付定金，%s后开始付尾款",
                        formatLeftTime(userEarnest.getEarnestRule() == null ? 0
                                : userEarnest.getEarnestRule().getFinalPayStartTime() - System.currentTimeMillis()));
            case 2:
                return "已付定金，待付尾款";
            case 3:
                return "已付尾款";
            // Any final pay status outside -1 to 3 also gives the empty string.
            default:
                return "";
        }
    }

    /**
     * Deposit record. earnestStatus and finalPayStatus use the codes in the class comment.
     * finalPayPrice is the amount shown for the final step.
     */
    public static class UserEarnest extends BaseData implements Serializable {
        public long id;
        public int earnestStatus;
        public int finalPayStatus;
        public float finalPayPrice;
        public EarnestRule earnestRule;

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public int getFinalPayStatus() {
            return finalPayStatus;
        }

        public float getFinalPayPrice() {
            return finalPayPrice;
        }

        public EarnestRule getEarnestRule() {
            return earnestRule;
        }
    }

    /**
     * When the final payment window opens and closes.
     */
    public static class EarnestRule extends BaseData implements Serializable {
        public long finalPayStartTime;
        public long finalPayEndTime;

        public long getFinalPayStartTime() {
            return finalPayStartTime;
        }

        public long getFinalPayEndTime() {
            return finalPayEndTime;
        }
    }
}
