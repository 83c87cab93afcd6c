/*
 * Models a selectable interview-remark product: product data plus selection, recommendation flag
 * and recommendation text. ProductAdapter toggles the selection flag, and the pay activity reads
 * it to decide which product to order.
 */
package com.vallenix.android.module.interview_qa.pay.remark;

import com.vallenix.android.business.salecenter.data.Product;

import unnamed.SelectableItem;

public class InterviewRemarkProductInfo extends Product implements SelectableItem {
    public boolean selected;
    public boolean recommend;
    public String recommendDesc;

    @Override
    public boolean equals(SelectableItem o) {
        if (o instanceof InterviewRemarkProductInfo) {
            InterviewRemarkProductInfo info = (InterviewRemarkProductInfo) o;
            return getProductId() == info.getProductId();
        }

        return false;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

}
