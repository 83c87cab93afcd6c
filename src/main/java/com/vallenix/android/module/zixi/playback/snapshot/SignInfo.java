/*
 * Plain data holder for the signing details the server returns before a clip upload: an id, a file
 * name and a signature string.
 */
package com.vallenix.android.module.zixi.playback.snapshot;

import com.vallenix.android.common.data.BaseData;

public class SignInfo extends BaseData {
    public String id;
    public String fileName;
    public String sign;

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }
}
