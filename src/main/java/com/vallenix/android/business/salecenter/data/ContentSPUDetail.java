/*
 * Holds a content SPU's pricing, meaning price, pay price and a floor-to-top range, along with
 * recommendation text, label groups and the customer. When hasUserChosenContent is set,
 * chosenContent and chosenContentLabels describe the product the chosen labels lead to. The
 * getTitle, getPrice and getPayPrice overrides let SaleInfo code read it like other sale items.
 */
package com.vallenix.android.business.salecenter.data;

import java.util.List;

/**
 * A content (SPU) with its labels and, once the user chose labels, the product they lead to.
 */
public class ContentSPUDetail extends SaleInfo {
    public long id;
    public String title;
    public float floorPrice;
    public float topPrice;
    public float price;
    public float payPrice;
    public boolean recommend;
    public String recommendDesc;
    public String specialHint;
    /**
     * A flag kept apart from chosenContent; this class does not keep the two in step, so a caller
     * must not infer one from the other.
     */
    public boolean hasUserChosenContent;
    public Product chosenContent;
    public List<SPULabel> chosenContentLabels;
    public List<SPULabelGroup> labels;
    public Customer customer;

    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public float getPrice() {
        return price;
    }

    @Override
    public float getPayPrice() {
        return payPrice;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public String getSpecialHint() {
        return specialHint;
    }

    public boolean isHasUserChosenContent() {
        return hasUserChosenContent;
    }

    public Product getChosenContent() {
        return chosenContent;
    }

    public List<SPULabel> getChosenContentLabels() {
        return chosenContentLabels;
    }

    public List<SPULabelGroup> getLabels() {
        return labels;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * The only setter, so customer can be replaced after the rest of the detail is in place.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
