/*
 * Upload credentials returned by the server: Gson maps the JSON key "id" into fileId, and sign
 * becomes the publish signature.
 */
package com.vallenix.android.business.recorder.upload;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class UploadSign extends BaseData {
    @SerializedName("id")
    public String fileId;
    public String sign;

    public UploadSign() {
    }

    public UploadSign(String fileId, String sign) {
        this.fileId = fileId;
        this.sign = sign;
    }
}
