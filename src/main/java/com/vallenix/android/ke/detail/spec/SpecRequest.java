/*
 * Wraps a list of selected spec items as the request body for choosing a spec. make copies the
 * given items into its own labels list, and an empty input leaves that list empty.
 */
package com.vallenix.android.ke.detail.spec;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class SpecRequest extends BaseData {
    public List<SpecItem> labels = new LinkedList<>();

    public static SpecRequest make(List<SpecItem> labels) {
        SpecRequest request = new SpecRequest();
        if (CollectionUtils2.isEmpty(labels)) {
            return request;
        }
        for (SpecItem label : labels) {
            request.add(label);
        }
        return request;
    }

    public void add(SpecItem label) {
        this.labels.add(label);
    }

}
