/*
 * Gson-mapped exchange response: the JSON balance key fills balanceCent and couponList holds the
 * ExchangeCoupon items. Like ExchangeCoupon it is Serializable; couponList stays null when the
 * JSON has no such field.
 */
package com.vallenix.android.setting.wallet.coupon.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExchangeData extends BaseData implements Serializable {
    @SerializedName("balance")
    public int balanceCent;
    public List<ExchangeCoupon> couponList;

    public int getBalanceCent() {
        return balanceCent;
    }

    public List<ExchangeCoupon> getCouponList() {
        return couponList;
    }

    public void setBalanceCent(int balanceCent) {
        this.balanceCent = balanceCent;
    }

    public void setCouponList(List<ExchangeCoupon> couponList) {
        this.couponList = couponList;
    }
}
