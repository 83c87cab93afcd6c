/*
 * Request body for creating a withdrawal, holding the target account, its type, the account
 * holder's real name and the amount, each with a plain getter and setter.
 */
package com.vallenix.android.setting.wallet.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class CreateWithdrawReq extends BaseData {
    public String account;
    public String accountType;
    /**
     * Gson maps this field to the JSON key "amount", so the Java name can change without altering
     * the wire format.
     */
    @SerializedName("amount")
    public int amountCent;
    public String realName;

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public int getAmountCent() {
        return amountCent;
    }

    public String getRealName() {
        return realName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmountCent(int amountCent) {
        this.amountCent = amountCent;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
