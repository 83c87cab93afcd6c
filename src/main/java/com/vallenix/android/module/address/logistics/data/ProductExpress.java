/*
 * Holds one shipment for an order's tracking list: the express company and number, the product
 * sets it carries and its tracking steps. The expand flag is transient and only keeps a card's
 * open state in the list.
 */
package com.vallenix.android.module.address.logistics.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One shipment: the express company and number, the product sets it carries and its tracking
 * steps. expand is the card's open state in the list and is not sent to the server.
 */
public class ProductExpress extends BaseData {
    public String expressType;
    public String expressNo;
    public List<ProductSet> productSetItems;
    public List<LogisticsDetailKuaidi100.DataEntity> logisticsTracks;
    public transient boolean expand;

    public ProductExpress() {
    }

    /**
     * Keeps the given lists themselves without copying them, so later changes to those lists show
     * through the getters.
     */
    public ProductExpress(String expressType, String expressNo, List<ProductSet> productSetItems,
                          List<LogisticsDetailKuaidi100.DataEntity> logisticsTracks) {
        this.expressType = expressType;
        this.expressNo = expressNo;
        this.productSetItems = productSetItems;
        this.logisticsTracks = logisticsTracks;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<ProductSet> getProductSetItems() {
        return productSetItems;
    }

    public List<LogisticsDetailKuaidi100.DataEntity> getLogisticsTracks() {
        return logisticsTracks;
    }

    /**
     * A product set in a shipment and how many of it the shipment carries.
     */
    public static class ProductSet extends BaseData {
        public String productSetName;
        public int quantity;

        public ProductSet(String productSetName, int quantity) {
            this.productSetName = productSetName;
            this.quantity = quantity;
        }

        public String getProductSetName() {
            return productSetName;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
