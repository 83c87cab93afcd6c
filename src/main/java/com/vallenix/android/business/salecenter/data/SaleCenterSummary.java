/*
 * Read-only price summary of a sale center's products. It holds a list price and a pay price, a
 * floor-to-top price range, a display type number and a promotion label.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 售卖中心商品的价格信息。
 */
public class SaleCenterSummary extends BaseData {
    public float price;
    public float payPrice;
    public float floorPrice;
    public float topPrice;
    public int priceDisplayType;
    public String pricePromotionLabel;
    /**
     * A price tied to the promotion label, kept apart from price and payPrice.
     */
    public float pricePromotionLabelPrice;

    public float getPrice() {
        return price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public int getPriceDisplayType() {
        return priceDisplayType;
    }

    public String getPricePromotionLabel() {
        return pricePromotionLabel;
    }

    public float getPricePromotionLabelPrice() {
        return pricePromotionLabelPrice;
    }
}
