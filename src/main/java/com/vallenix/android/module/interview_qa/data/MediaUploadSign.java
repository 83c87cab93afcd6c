/*
 * Holds an id and a sign string as a plain data object that exposes only getters and has no Parcel
 * support.
 */
package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

public class MediaUploadSign extends BaseData {
    public String id;
    public String sign;

    public MediaUploadSign() {

    }

    public String getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }
}
