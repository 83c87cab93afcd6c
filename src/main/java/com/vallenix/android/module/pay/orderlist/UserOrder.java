/*
 * Holds one order as loaded data: amounts, status codes, timestamps, delivery address, line items,
 * gifts, discounts, logistics and an optional earnest payload, plus a few methods that derive
 * display text and pay eligibility from them. getStatusStr, canPay and inProgress all check the
 * earnest payload first through isEarnestOrder and only then fall back to the plain status code.
 * The transient fields are skipped by Java serialization, so callers set them after an order is
 * loaded rather than getting them with it. The nested types are the shapes of the discount, gift,
 * address, express and tracking parts.
 */
package com.vallenix.android.module.pay.orderlist;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionUtils2;

/**
 * 订单模型.
 */
public class UserOrder extends BaseData {
    /**
     * Values compared against status; STATUS_PAID and any other value fall through getStatusStr's
     * switch to the point/adjust branch at its end.
     */
    public static final int STATUS_UNPAID = 0; // 未支付
    public static final int STATUS_PAID = 1; // 已支付
    public static final int STATUS_CANCELED = -1; // 已关闭

    public transient String kePrefix;
    public transient DiscountInfo.InstalmentInfo instalmentInfo;
    public transient List<DiscountInfo.ChannelInfo> payChannelInfo;
    public long id;  // 订单ID
    public float totalFee; // 总费用
    public float payFee; // 实际付款
    public float couponFee; // 优惠总金额
    public int payPoint;
    public List<Gift> gifts; // 赠品组
    public String giftExplanation; // 赠品说明
    public DiscountDesc discount;
    public long createdTime;
    public long tradeTime;
    public OrderAddress orderAddress; // 收货信息
    public List<UserOrderItem> items; // 订单内容
    public int status; // 订单状态
    public boolean point; // 是否是积分
    public boolean adjust; // 是否是调整订单
    /**
     * Compared directly with System.currentTimeMillis() in getStatusStr, so it is read as epoch
     * milliseconds.
     */
    public long expiredTime; // 过期时间
    public List<OrderLogisticsTrack> logisticsTracks;
    public LogisticsItem logisticsInfo;
    public int courseId;

    public ExpressInfo userExpressInfo;

    // 定金订单
    public EarnestOrderPayload payload;

    public float getPayFee() {
        return payFee;
    }

    public int getPayPoint() {
        return payPoint;
    }

    /**
     * Widens the stored float, so any float rounding is already in the value returned.
     */
    public double getTotalFee() {
        return totalFee;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An earnest order's own text wins when it is non-empty; otherwise canceled, then unpaid
     * (expired or countdown), then points, adjusted and plain paid are tried in that order.
     * Example: 150500 ms left gives 2 minutes, then 150500 - 120000 = 30500 ms gives 30 seconds,
     * so the text reads "2分30秒".
     */
    public String getStatusStr() {
        if (isEarnestOrder()) {
            String payloadStatusStr = getPayload().getStatusStr(getExpiredTime());
            if (!TextUtils.isEmpty(payloadStatusStr)) {
                return payloadStatusStr;
            }
        }

        switch (getStatus()) {
            case STATUS_CANCELED:
                return "订单取消";
            case STATUS_UNPAID:
                // Strictly greater, so at the exact expiry instant the countdown branch runs and
                // shows 0 minutes 0 seconds.
                if (System.currentTimeMillis() > getExpiredTime()) {
                    return "订单过期";
                } else {
                    long diffMs = getExpiredTime() - System.currentTimeMillis();
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMs);
                    // Seconds come from the remainder after whole minutes are removed, both
                    // truncated, so the value stays in 0..59.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(diffMs - TimeUnit.MINUTES.toMillis(minutes));
                    return String.format("未支付，%d分%d秒后订单自动取消", minutes, seconds);
                }
        }
        if (isPoint()) {
            return "兑换成功";
        }
        return adjust ? "订单调整" : "支付成功";
    }

    public boolean isEarnestOrder() {
        // Only a non-null payload whose getType() returns 2 counts; with a null payload every
        // earnest branch in this class is skipped.
        return payload != null && payload.getType() == 2;
    }

    public EarnestOrderPayload getPayload() {
        return payload;
    }

    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public List<UserOrderItem> getItems() {
        return items;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public boolean isPoint() {
        return point;
    }

    public void setKePrefix(String kePrefix) {
        this.kePrefix = kePrefix;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public String getGiftExplanation() {
        return giftExplanation;
    }

    public DiscountDesc getDiscount() {
        return discount;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public List<OrderLogisticsTrack> getLogisticsTracks() {
        return logisticsTracks;
    }

    public ExpressInfo getExpressInfo() {
        return userExpressInfo;
    }

    /**
     * Returns null rather than an empty list when items is null or empty; otherwise one ProductSet
     * per item, in item order, built from its title and quantity with no merging of duplicates.
     */
    public List<ProductExpress.ProductSet> items2ProductSet() {
        if (CollectionUtils2.isEmpty(items)) {
            return null;
        }
        List<ProductExpress.ProductSet> productSets = new ArrayList<>();
        for (UserOrderItem item : items) {
            ProductExpress.ProductSet productSet = new ProductExpress.ProductSet(item.getContentTitle(), item.getQuantity());
            productSets.add(productSet);
        }

        return productSets;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any unpaid order can pay; an earnest order in another status can pay only when its final pay
     * status is 2 and it already has a final order id.
     */
    public boolean canPay() {
        if (status == STATUS_UNPAID) {
            return true;
        }

        if (isEarnestOrder()) {
            return payload.getUserEarnest().getFinalPayStatus() == 2
                    && payload.getFinalOrderId() != null;
        }

        return false;
    }

    /**
     * Same test as canPay without the final order id check, so an earnest order whose final order
     * id is null is in progress yet cannot pay.
     */
    public boolean inProgress() {
        if (status == STATUS_UNPAID) {
            return true;
        }

        if (isEarnestOrder()) {
            return payload.getUserEarnest().getFinalPayStatus() == 2;
        }
        return false;
    }


    public void setLogisticsTracks(List<OrderLogisticsTrack> logisticsTracks) {
        this.logisticsTracks = logisticsTracks;
    }

    public LogisticsItem getLogisticsInfo() {
        return logisticsInfo;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * The total is stored as sent, not summed from discountItems here, so the two can differ.
     */
    public static class DiscountDesc extends BaseData {
        public List<DiscountItem> discountItems;
        public float totalDiscountFee; // 优惠总金额

        public List<DiscountItem> getDiscountItems() {
            return discountItems;
        }

        public float getTotalDiscountFee() {
            return totalDiscountFee;
        }
    }

    public static class DiscountItem extends BaseData {
        public String type;
        public String typeName; // 名称
        public float discountFee; // 优惠金额
        public String discountDesc; // 优惠描述

        public String getDiscountDesc() {
            return discountDesc;
        }

        public float getDiscountFee() {
            return discountFee;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public static class Gift extends BaseData {
        public String name; // 赠品名称
        public String desc; // 赠品描述
        public String giftType; // 赠品类型
        public int id;
        public int quantity; // 赠送数量

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    public static class OrderAddress extends BaseData {
        public String province;
        public String city;
        public String county;
        public String address;
        public String name;
        public String phone;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * The getter's name differs from the field it returns, productSetSummaries.
     */
    public static class ExpressInfo extends BaseData {
        public List<ProductSummary> productSetSummaries;

        public List<ProductSummary> getProductSummaries() {
            return productSetSummaries;
        }
    }

    /**
     * Adds address and delivery details to each express product set; addressStatus is meant to be
     * compared with the STATUS_ constants at the end of this class.
     */
    public static class ProductSummary extends ProductExpress {
        public long expressProductSetId;
        public String deliveryTip;
        public String expressAddressTip;
        public int addressStatus; // 地址状态
        public OrderAddress userExpressAddress; // 地址
        public boolean hasExpressDetail;

        public int getAddressStatus() {
            return addressStatus;
        }

        public String getDeliveryTip() {
            return deliveryTip;
        }

        public boolean isHasExpressDetail() {
            return hasExpressDetail;
        }

        public String getExpressAddressTip() {
            return expressAddressTip;
        }

        public OrderAddress getUserExpressAddress() {
            return userExpressAddress;
        }

        public long getExpressProductSetId() {
            return expressProductSetId;
        }

        /**
         * Values for addressStatus.
         */
        public static final int STATUS_CAN_UPDATE = 1;
        public static final int STATUS_UPDATED = 2;
    }

    /**
     * Both times are kept as strings and are not parsed anywhere in this class.
     */
    public static class OrderLogisticsTrack extends BaseData {

        public String time;
        public String ftime;
        public String context;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getTime() {
            return time;
        }
    }

}
