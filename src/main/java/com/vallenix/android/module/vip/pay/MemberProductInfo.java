/*
 * One member product that can be bought: it extends Product with recommend and sale labels and a
 * mutable selected flag. This lets it serve as a SelectableItem in a selection list and also as an
 * InstalmentCallback.
 */
package com.vallenix.android.module.vip.pay;

import com.vallenix.android.business.salecenter.data.Product;

import unnamed.InstalmentCallback;
import unnamed.SelectableItem;

public class MemberProductInfo extends Product implements SelectableItem, InstalmentCallback {

    public String recommendDesc;
    public String saleDesc;
    public boolean recommend;
    public boolean selected;

    @Override
    public boolean equals(SelectableItem another) {
        // Two items are equal only when the other is also a MemberProductInfo with the same
        // product id; the selected flag and the labels play no part.
        return (another instanceof MemberProductInfo) && getProductId() == ((MemberProductInfo) another).getProductId();
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public String getSaleDesc() {
        return saleDesc;
    }

    public boolean isRecommend() {
        return recommend;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Every instance reports itself enabled and, below, non-exclusive, whatever the product data
     * says.
     */
    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }
}
