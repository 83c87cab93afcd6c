/*
 * Serializable description of one content in an order, as delivered. There are getters only, and
 * contentId has none, so contentId is read through its public field.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * One content of an order: its type, title, thumbnail and quantity.
 */
public class UserOrderItem extends BaseData implements Serializable {
    public int contentType;
    public long contentId;
    public String contentTitle;
    public String contentThumbUrl;
    public int quantity;

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentThumbUrl() {
        return contentThumbUrl;
    }

    public int getQuantity() {
        return quantity;
    }
}
