/*
 * Data for one entry in a scholarship amount list: a title, an addition flag, an amount, a
 * creation time and a status code with three named values.
 */
package com.vallenix.android.setting.wallet.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class ScholarshipItemBean extends BaseData {
    /**
     * Values compared against status; because status is a plain int with no check, values outside
     * these three can still arrive.
     */
    public static final int STATUS_PROCESSING = 1;
    public static final int STATUS_SUCCESS = 100;
    public static final int STATUS_FAILURE = -100;


    public boolean addition;
    /**
     * Gson reads this from the JSON key "amount", not from a key named after the field.
     */
    @SerializedName("amount")
    public int amountCent;
    public long createdTime;
    public int status;
    public String title;

    public int getAmountCent() {
        return amountCent;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAddition() {
        return addition;
    }

    public void setAddition(boolean addition) {
        this.addition = addition;
    }

    public void setAmountCent(int amountCent) {
        this.amountCent = amountCent;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
