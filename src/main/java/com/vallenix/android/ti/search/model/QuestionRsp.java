/*
 * Extends the base response with a numeric request id read from the JSON key requestId.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.annotations.SerializedName;

public class QuestionRsp<T> extends BaseRsp<T> {

    @SerializedName("requestId")
    public long requestId;

}
