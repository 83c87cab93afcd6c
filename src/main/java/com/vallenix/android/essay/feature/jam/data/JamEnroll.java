/*
 * Holds a jam description and the jam enrollment entries, and derives the list of jam ids from
 * those entries.
 */
package com.vallenix.android.essay.feature.jam.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public class JamEnroll extends BaseData {
    public String jamDesc;
    /**
     * Gson fills this field from the JSON key metaVOs.
     */
    @SerializedName("metaVOs")
    public List<JamEnrollMeta> jamEnrollMetas;

    /**
     * Builds a new list on each call, in entry order with duplicates kept. A null or empty entry
     * list gives an empty list, never null.
     */
    public List<Integer> getEnrollIds() {
        List<Integer> enrollIds = new ArrayList<>();
        if(CollectionUtils2.isEmpty(jamEnrollMetas)) {
            return enrollIds;
        }
        for (JamEnrollMeta meta : jamEnrollMetas) {
            enrollIds.add(meta.getJamId());
        }
        return enrollIds;
    }
    public String getJamDesc() {
        return jamDesc;
    }
    public List<JamEnrollMeta> getJamEnrollMetas() {
        return jamEnrollMetas;
    }
    public void setJamDesc(String jamDesc) {
        this.jamDesc = jamDesc;
    }
}
