/*
 * Holds the signed parameter set for a WeChat payment request, one string per parameter, read
 * through getters.
 */
package com.vallenix.android.business.pay.data;

import com.google.gson.annotations.SerializedName;
import com.vallenix.android.common.data.BaseData;

/**
 * WeChat pay parameters for an order, copied one to one into a PayReq.
 */
public class PayWeixinInfo extends BaseData {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson's SerializedName maps the JSON key onto packageValue;
     * getPackage keeps the wire name for callers.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
