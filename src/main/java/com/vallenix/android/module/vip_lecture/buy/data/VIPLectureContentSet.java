/*
 * Holds one content set: its type, titles, slogan, price range, sales counts, sale window and
 * status, the products it offers, and a description made of sales elements. Fields are public and
 * read through plain getters. getElements is the only getter with logic.
 */
package com.vallenix.android.module.vip_lecture.buy.data;

import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.common.data.BaseData;

import java.util.Collections;
import java.util.List;

public class VIPLectureContentSet extends BaseData {
    /**
     * Named values for the type field.
     */
    public static final int TYPE_ONE2ONE = 2;
    public static final int TYPE_SINGLE_SUBJECT = 3;
    public static final int TYPE_FULL_SUBJECT = 4;

    public long id;
    public int type;
    public String title;
    public String saleTitle;
    public String promotionSlogan;
    public List<VIPLectureProductInfo> contents;
    public float floorPrice;
    public float topPrice;
    public int sales;
    public int salesLimit;
    public long startSaleTime;
    public long stopSaleTime;
    public int saleStatus;
    public ContentDescription contentDescription;
    public String desc;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSaleTitle() {
        return saleTitle;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public List<VIPLectureProductInfo> getContents() {
        return contents;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public int getSales() {
        return sales;
    }

    public int getSalesLimit() {
        return salesLimit;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getDesc() {
        return desc;
    }

    public List<SalesElement> getElements() {
        // A missing description gives an empty list, but a description whose elements list is null
        // still returns null.
        return (contentDescription == null) ? Collections.emptyList() : contentDescription.elements;
    }

    /**
     * Matches the nested shape of the description, holding the element list one level down.
     */
    public static class ContentDescription extends BaseData {
        public List<SalesElement> elements;
    }
}
