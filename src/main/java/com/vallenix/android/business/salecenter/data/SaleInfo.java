/*
 * Base class for everything a sale page's buy bar reads. Subclasses supply the title and both
 * prices, while the slogan, status, sales counts, sale times and customer-service config are
 * shared fields with getters. Product is one subclass.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the buy bar of a sale page shows for a sale center or a chosen product: the price, the sale
 * window, the seats sold and the customer-service options.
 */
public abstract class SaleInfo extends BaseData {
    public String promotionSlogan;
    public int status;
    /**
     * Both counts are plain ints, and nothing here checks that sales stays at or below salesLimit.
     */
    public int salesLimit;
    public int sales;
    /**
     * The start and stop times of the sale window are stored as longs, and their unit is not fixed
     * here.
     */
    public long startSaleTime;
    public long stopSaleTime;
    public KeFuConfig keFuConfig;

    public abstract String getTitle();

    /**
     * Abstract so that each subclass decides where its price comes from. Product returns its own
     * fields.
     */
    public abstract float getPrice();

    public abstract float getPayPrice();

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public int getStatus() {
        return status;
    }

    public int getSalesLimit() {
        return salesLimit;
    }

    public int getSales() {
        return sales;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public KeFuConfig getKeFuConfig() {
        return keFuConfig;
    }

    /**
     * Which ways of asking customer service the sale page offers.
     */
    public static class KeFuConfig extends BaseData {
        public boolean hasOnlineChat;
        public boolean hasPhoneSupport;
        public boolean hasWechatInstructor;
        public String salesTitle;
        public KefuInfo kefuInfo;

        /**
         * Returns salesTitle under the name getTitle.
         */
        public String getTitle() {
            return salesTitle;
        }
    }

    /**
     * Contact details that go with the options KeFuConfig turns on. It has public fields only and
     * no getters.
     */
    public static class KefuInfo extends BaseData {
        public String phone;
        public String wechatInstructorUrl;
        public String imAccount;
        public String skillGroup;
    }
}
