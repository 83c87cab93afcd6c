/*
 * Keeps a product next to two discounts so a pay page can hold the server's first offer beside the
 * discount currently in force. The class is a plain holder: callers read and write the public
 * fields or the accessors, and nothing is checked or defaulted.
 */
package com.vallenix.android.module.pay.activity.base_new;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.DiscountInfo;

/**
 * One product on a pay page with its prices: the discount the server offered first and the one
 * that applies to the buyer's current coupon and invitation code.
 */
public class ProductHub {

    public Product productInfo;
    public DiscountInfo defaultDiscountInfo;
    /**
     * Starts null like the other fields. Nothing here copies the default discount into it, so
     * reading it before it is set gives null, not the default.
     */
    public DiscountInfo selectedDiscountInfo;

    public Product getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(Product productInfo) {
        this.productInfo = productInfo;
    }

    public DiscountInfo getDefaultDiscountInfo() {
        return defaultDiscountInfo;
    }

    public void setDefaultDiscountInfo(DiscountInfo defaultDiscountInfo) {
        this.defaultDiscountInfo = defaultDiscountInfo;
    }

    public DiscountInfo getSelectedDiscountInfo() {
        return selectedDiscountInfo;
    }

    public void setSelectedDiscountInfo(DiscountInfo selectedDiscountInfo) {
        this.selectedDiscountInfo = selectedDiscountInfo;
    }
}
