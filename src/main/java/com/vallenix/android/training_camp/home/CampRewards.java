/*
 * Carries one reward entry as plain data: a status code, a type string, a referenced id and
 * content text, each read through a getter.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

public class CampRewards extends BaseData {

    public int status;

    public String type;

    public int refId;

    public String content;

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getRefId() {
        return refId;
    }

    public String getContent() {
        return content;
    }
}
