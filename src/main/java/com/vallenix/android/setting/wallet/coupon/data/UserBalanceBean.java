/*
 * Gson-mapped balance record: the JSON balance key fills the int balanceCent, while createdTime,
 * updatedTime and userId map by name as longs. Unlike the exchange models it does not implement
 * Serializable, so it cannot be stored in a Bundle as a Serializable.
 */
package com.vallenix.android.setting.wallet.coupon.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class UserBalanceBean extends BaseData {

    @SerializedName("balance")
    public int balanceCent;
    public long createdTime;
    public long updatedTime;
    public long userId;

    public int getBalanceCent() {
        return balanceCent;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setBalanceCent(int balanceCent) {
        this.balanceCent = balanceCent;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
