/*
 * Pairs a content id with its ContentSPUDetail. Only the detail has a setter, so it alone can be
 * filled in or replaced after the object is built.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One content (SPU) of a sale center with its detail.
 */
public class SaleContent extends BaseData {
    public long id;
    public ContentSPUDetail contentSPUDetail;

    public long getId() {
        return id;
    }

    public ContentSPUDetail getContentSPUDetail() {
        return contentSPUDetail;
    }

    public void setContentSPUDetail(ContentSPUDetail contentSPUDetail) {
        this.contentSPUDetail = contentSPUDetail;
    }
}
