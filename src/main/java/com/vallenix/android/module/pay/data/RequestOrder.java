/*
 * Builds an order request. Every static create overload funnels into one factory that wraps a
 * single product as the only Item, optionally with affiliated items. That factory takes fees,
 * coupon id and dealer code from a DiscountInfo quote when one is given, and otherwise uses the
 * product's own prices. Setters add address, earnest, agreement and source details afterwards.
 */
package com.vallenix.android.module.pay.data;

import android.text.TextUtils;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;

public class RequestOrder extends BaseData implements Serializable {
    public String bizContext;
    public List<Item> contents;
    public String couponId;
    public String dealerCode;
    public float payFee;
    public float totalFee;
    public boolean signAgreement;
    public long userAddressId;
    /**
     * Gson reads and writes this field under the key fb_source rather than source.
     */
    @SerializedName("fb_source")
    public String source;
    public long userEarnestId;
    public List<Long> userSignedAgreementIds;

    public static RequestOrder create(Product product) {
        // A product quantity of zero or below becomes 1, so getItemQuantity() returning 0 or -2
        // orders one unit; this overload and the next share that floor.
        return create(product, null, product.getItemQuantity() <= 0 ? 1 : product.getItemQuantity());
    }

    public static RequestOrder create(Product product, DiscountInfo discount) {
        return create(product, discount, product.getItemQuantity() <= 0 ? 1 : product.getItemQuantity());
    }

    public static RequestOrder create(Product product, DiscountInfo discount, int quantity) {
        return create(product, discount, quantity, null);
    }

    /**
     * The quantity is used as given here, without the floor that the shorter overloads apply.
     */
    public static RequestOrder create(Product product, DiscountInfo discount, int quantity, List<Item> affiliateItems) {
        RequestOrder requestOrder = new RequestOrder();
        Item item = new Item(product.getContentType(), product.getProductId(), quantity);
        if (!CollectionUtils.isEmpty(affiliateItems)) {
            item.setAffiliatedItems(affiliateItems);
        }
        // singletonList is immutable, so changing the items means replacing them through
        // setContents, not modifying what getContents() returns.
        requestOrder.contents = Collections.singletonList(item);
        // With a quote, its totals take precedence over the product's prices; couponId is set only
        // when a coupon is applied, and dealerCode is null if no invitation code was set.
        if (discount != null) {
            if (discount.getUserCoupon() != null) {
                requestOrder.couponId = discount.getUserCoupon().getCouponId();
            }
            requestOrder.dealerCode = discount.getInvitationCode();
            requestOrder.totalFee = discount.totalFee;
            requestOrder.payFee = discount.payFee;
            if (discount.userCoupon != null) {
                requestOrder.couponId = discount.getUserCoupon().getCouponId();
            }
            requestOrder.dealerCode = discount.getInvitationCode();
        } else {
            // Without a quote the order carries the product's price and pay price, and couponId
            // and dealerCode remain null.
            requestOrder.totalFee = product.getPrice();
            requestOrder.payFee = product.getPayPrice();
        }
        return requestOrder;
    }

    public String getBizContext() {
        return this.bizContext;
    }

    public List<Item> getContents() {
        return this.contents;
    }

    public String getDealerCode() {
        return this.dealerCode;
    }

    public float getPayFee() {
        return this.payFee;
    }

    public String getSource() {
        return this.source;
    }

    public double getTotalFee() {
        return this.totalFee;
    }

    public void setSignAgreement(boolean signAgreement) {
        this.signAgreement = signAgreement;
    }

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    public void setContents(List<Item> contents) {
        this.contents = contents;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }


    public void setUserEarnestId(long userEarnestId) {
        this.userEarnestId = userEarnestId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPayFee(float payFee) {
        this.payFee = payFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserAddressId(long userAddressId) {
        this.userAddressId = userAddressId;
    }

    public long getUserEarnestId() {
        return userEarnestId;
    }

    public void setUserSignedAgreementIds(List<Long> userSignedAgreementIds) {
        this.userSignedAgreementIds = userSignedAgreementIds;
    }

    public List<Long> getUserSignedAgreementIds() {
        return userSignedAgreementIds;
    }

    /**
     * Only the fees, userAddressId, signAgreement, couponId and the item lists count; bizContext,
     * dealerCode, source, userEarnestId and the agreement ids do not affect equality, and a null
     * obj fails the instanceof check.
     */
    public boolean equals(Object obj) {

        if (!(obj instanceof RequestOrder)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        RequestOrder rs = (RequestOrder) obj;
        // The float field is widened to match getTotalFee's double, so it matches exactly when the
        // floats match; TextUtils.equals treats two null coupon ids as equal.
        boolean result = (rs.getPayFee() == payFee
                && rs.getTotalFee() == totalFee
                && rs.userAddressId == userAddressId
                && rs.signAgreement == signAgreement
                && TextUtils.equals(rs.couponId, couponId));
        if (!result) {
            return false;
        }

        // Two empty item lists count as equal; if only one side is empty the orders differ.
        if (CollectionUtils2.isEmpty(rs.contents) && CollectionUtils2.isEmpty(this.contents)) {
            return true;
        } else if (CollectionUtils2.isNotEmpty(rs.contents) && CollectionUtils2.isEmpty(this.contents)) {
            return false;
        } else if (CollectionUtils2.isEmpty(rs.contents) && CollectionUtils2.isNotEmpty(this.contents)) {
            return false;
        } else {
            // Same-size lists match when each of rs's items is found in this list by Item.equals,
            // so order does not matter: [A, B] equals [B, A].
            if (rs.contents.size() != this.contents.size()) {
                return false;
            }
            for (Item item : rs.contents) {
                if (!this.contents.contains(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Identifies one line of an order by content type, product id and quantity, with optional
     * affiliated child items; the TYPE_ constants name contentType values.
     */
    public static class Item extends BaseData implements Serializable {
        public static final int TYPE_KE = 0;
        /**
         * 书籍
         */
        public static final int TYPE_BOOK = 1;
        /**
         * 申论
         */
        public static final int TYPE_SHENLUN = 2;
        /**
         * 课程套餐
         */
        public static final int TYPE_KE_SET = 3;
        public static final int TYPE_EXTRA_INCODE = 4;
        /**
         * 充值项
         */
        public static final int TYPE_RECHARGE = 5;
        /**
         * 面试
         */
        public static final int TYPE_INTERVIEW = 6;
        /**
         * 团购
         */
        public static final int TYPE_GROUPON = 7;
        /**
         * 会员
         */
        public static final int TYPE_MEMBER = 8;
        /**
         * 积分
         */
        public static final int TYPE_POINT = 9;
        /**
         * 面试点评
         */
        public static final int TYPE_INTERVIEW_REMARK = 10;
        /**
         * 电子书
         */
        public static final int TYPE_EBOOK = 18;

        public List<Item> affiliatedItems;
        public int contentType;
        @SerializedName("id")
        public long productId;
        public int quantity;

        public Item() {
        }

        public Item(int contentType, long productId, int quantity) {
            this.contentType = contentType;
            this.productId = productId;
            this.quantity = quantity;
        }

        public List<Item> getAffiliatedItems() {
            return affiliatedItems;
        }

        public int getContentType() {
            return contentType;
        }

        public long getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setAffiliatedItems(List<Item> affiliatedItems) {
            this.affiliatedItems = affiliatedItems;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Equality ignores affiliatedItems, so two items differing only in their attached children
         * are equal.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof Item)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            Item its = (Item) obj;
            return its.contentType == contentType
                    && its.quantity == quantity
                    && its.productId == productId;
        }

        public int hashCode() {
            // productId is long, so the sum is computed as a long and then cut to int; for
            // example, contentType 1, quantity 2 and productId 100 give 1024 + 512 + 100 = 1636.
            // It reads the same three fields as equals, so equal items hash alike.
            return (int) ((contentType << 10) + (quantity << 8) + productId);
        }
    }
}
