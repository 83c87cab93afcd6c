/*
 * Holds one order record as it arrives from the service: booking, consumption, payment and refund
 * times and amounts, status, related-order ids and a list of order items. Every getter returns its
 * field as stored, except getOrder, which returns the first item or null. The ORDER_* constants
 * are the status codes to compare with orderStatus.
 */
package com.vallenix.android.module.studyroom.home.service;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class ConsumableOrder extends BaseData {

    public int bizType;
    /**
     * Kept as a raw JSON string, and getBizContext returns it without parsing.
     */
    public String externOrderContextJson;
    public long bookingStartTimeMs;
    public long bookingEndTimeMs;
    public int channel;
    public long consumeAmount;
    public long consumeStartTimeMs;
    public int consumeType;
    public long createTimeMs;
    public int finishType;
    public long id;
    /**
     * Only the first element is read here, through getOrder.
     */
    public List<Order> orderItems;
    public String orderName;
    public long orderFinishTimeMs;
    public int orderStatus;
    public long parentOrderId;
    /**
     * Amounts use mixed types: payAmount and refundAmount are double, totalAmount is float and
     * consumeAmount is long. Compare them with care.
     */
    public double payAmount;
    public long payTimeMs;
    /**
     * Held as a long, while the other type fields are int.
     */
    public long payType;
    public double refundAmount;
    public int refundType;
    public long relatedOrderId;
    public String relatedOrderIdStr;
    public float totalAmount;
    public long userId;

    /**
     * The status codes are not contiguous: 1, 3, 4, 5 and 7 are defined, and no constant exists
     * for 2 or 6.
     */
    public static final int ORDER_NOT_PAID = 1;
    public static final int ORDER_PAID = 3;
    public static final int ORDER_CANCELED = 4;
    public static final int ORDER_IN_USE = 5;
    public static final int ORDER_USED = 7;

    public String getBizContext() {
        return externOrderContextJson;
    }

    public int getBizType() {
        return bizType;
    }

    public long getBookingEndTimeMs() {
        return bookingEndTimeMs;
    }

    public long getBookingStartTimeMs() {
        return bookingStartTimeMs;
    }

    public int getChannel() {
        return channel;
    }

    public long getConsumeAmount() {
        return consumeAmount;
    }

    public long getConsumeStartTimeMs() {
        return consumeStartTimeMs;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public long getCreateTimeMs() {
        return createTimeMs;
    }

    public int getFinishType() {
        return finishType;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null when CollectionUtils2 reports orderItems as empty, so callers must null-check
     * before reading the item. Any items after the first are ignored.
     */
    public Order getOrder() {
        if (CollectionUtils2.isCollectionEmpty(orderItems)) {
            return null;
        }
        return orderItems.get(0);
    }

    public long getOrderFinishTimeMs() {
        return orderFinishTimeMs;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getParentOrderId() {
        return parentOrderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public long getPayTimeMs() {
        return payTimeMs;
    }

    public long getPayType() {
        return payType;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public long getRelatedOrderId() {
        return relatedOrderId;
    }

    public String getRelatedOrderIdStr() {
        return relatedOrderIdStr;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public long getUserId() {
        return userId;
    }
}
