/*
 * Holds the enroll-list response: a description text plus the list of enrollable jam items.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public class JamEnrollInfo extends BaseData {
    public String jamDesc;
    public List<JamEnrollItem> metaVOs;

    /**
     * Collects jam ids in list order, so items with ids 12 and 7 give [12, 7], and duplicates are
     * kept. A new empty list is returned when CollectionUtils2.isEmpty rejects metaVOs.
     */
    public List<Integer> getEnrollIds() {
        List<Integer> ids = new ArrayList<>();
        if (CollectionUtils2.isEmpty(metaVOs)) return ids;
        for (JamEnrollItem meta : metaVOs) {
            ids.add(meta.getJamId());
        }
        return ids;
    }

    /**
     * Hands back the field itself, so changes to the returned list change this object.
     */
    public List<JamEnrollItem> getEnrollList() {
        return metaVOs;
    }

    public String getJamDesc() {
        return jamDesc;
    }

    public void setJamDesc(String s) {
        jamDesc = s;
    }

    public void setMetas(List<JamEnrollItem> list) {
        metaVOs = list;
    }
}
