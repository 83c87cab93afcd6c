/*
 * Pairs a resource id with an upload URL as a plain data object that exposes only getters and has
 * no Parcel support.
 */
package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;

public class UploadImageSign extends BaseData {
    public String resourceId;
    public String resourceUploadUrl;

    public UploadImageSign() {

    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceUploadUrl() {
        return resourceUploadUrl;
    }
}
