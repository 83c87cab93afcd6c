/*
 * A sale product that can sit in a selectable list, carrying a recommend flag, its description
 * text and its own selection state; selection is plain mutable state changed only through
 * setSelected, and every item reports itself enabled and non-exclusive.
 */
package com.vallenix.android.moment.question.pay;

import com.vallenix.android.business.salecenter.data.Product;

import unnamed.SelectableItem;

public class MomentProductInfo extends Product implements SelectableItem {
    public boolean recommend;
    public String recommendDesc;
    public boolean selected;

    @Override
    public boolean equals(SelectableItem item) {
        // This signature takes a SelectableItem, so Object.equals and hashCode are left as
        // inherited; two items match only when both are MomentProductInfo with the same product
        // id, whatever their selection or recommend fields.
        return item instanceof MomentProductInfo && getProductId() == ((MomentProductInfo) item).getProductId();
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    public String getRecommendDesc() {
        return recommendDesc;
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
}
