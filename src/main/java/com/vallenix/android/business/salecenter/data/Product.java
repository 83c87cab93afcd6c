/*
 * Holds one sale product's identity, prices, purchase conditions, usage text and chosen teacher.
 * It fills in the title and price getters that SaleInfo leaves abstract, so buy-bar code can treat
 * a Product like any other SaleInfo. All fields are public. Most flags have only getters, so they
 * are filled by writing the fields directly, and setters exist for the values other code changes
 * later, such as the chosen teacher or the usage info.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A product offered for sale, as sent by the sale center and passed on to the pay pages. Prices are
 * floats as received; itemQuantity 0 means one item.
 */
public class Product extends SaleInfo implements Serializable {
    public long productId;
    public String title;
    public int contentType;
    public float price;
    public float payPrice;
    public int itemQuantity;
    public String bizContext;
    public boolean inviteCodeEnable;
    /**
     * Defaults to true when the object is built, so it stays true unless incoming data or code
     * sets it to false.
     */
    public boolean canBuy = true;
    public String canBuyHint;
    public boolean needAgreement;
    public String agreementUrl;
    public boolean hasAddress;
    public boolean hasUserFormBeforeOrder;
    public UseInfo useInfo;
    public ProductDescription productDescription;
    public ContentDescription contentDescription;
    /**
     * Null until setSelectedTeacher is called.
     */
    public SelectTeacher selectedTeacher;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Implements SaleInfo.getTitle, so buy-bar code reads the product title through the base type.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Implements SaleInfo.getPrice and returns the float exactly as stored, with no rounding.
     * payPrice is a separate value with its own getter.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getBizContext() {
        return bizContext;
    }

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    /**
     * No setter exists for this flag or for the flags below it. They change only by writing their
     * public fields.
     */
    public boolean isInviteCodeEnable() {
        return inviteCodeEnable;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public String getCanBuyHint() {
        return canBuyHint;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public boolean isHasUserFormBeforeOrder() {
        return hasUserFormBeforeOrder;
    }

    public UseInfo getUseInfo() {
        return useInfo;
    }

    public void setUseInfo(UseInfo useInfo) {
        this.useInfo = useInfo;
    }

    /**
     * How and where a bought product can be used; each text may be empty.
     */
    public ProductDescription getProductDescription() {
        return productDescription;
    }

    public ContentDescription getContentDescription() {
        return contentDescription;
    }

    /**
     * The small-class teacher chosen for this product, or null.
     */
    public SelectTeacher getSelectedTeacher() {
        return selectedTeacher;
    }

    public void setSelectedTeacher(SelectTeacher selectedTeacher) {
        this.selectedTeacher = selectedTeacher;
    }

    /**
     * Usage text of a product. It implements Serializable itself so that it can be written out
     * with the Product that holds it.
     */
    public static class UseInfo extends BaseData implements Serializable {
        public String serviceLife;
        public String usePeriod;
        public String applicableArea;
        public String useHint;

        /**
         * Assigns the arguments to the fields in the order given. Nothing is checked, so any of
         * the four texts may be null.
         */
        public UseInfo(String serviceLife, String usePeriod, String applicableArea, String useHint) {
            this.serviceLife = serviceLife;
            this.usePeriod = usePeriod;
            this.applicableArea = applicableArea;
            this.useHint = useHint;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public String getUsePeriod() {
            return usePeriod;
        }

        public String getApplicableArea() {
            return applicableArea;
        }

        public String getUseHint() {
            return useHint;
        }
    }
}
