/*
 * Request body that carries the SPULabel values chosen across a product's option groups.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The labels the user chose, sent to get the matching product.
 */
public class LabelRequest extends BaseData {
    public List<SPULabel> labels;

    /**
     * Stores the caller's own list rather than a copy, so later changes to that list show up in
     * the request.
     */
    public void setLabels(List<SPULabel> labels) {
        this.labels = labels;
    }
}
