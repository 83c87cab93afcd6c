/*
 * Identifies a product by type code and content id; the only constructor requires both, so there
 * is no no-argument constructor.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Names one product by its content type and id.
 */
public class ContentSummary extends BaseData {
    public int type;
    public long contentId;

    public ContentSummary(int type, long contentId) {
        this.type = type;
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public long getContentId() {
        return contentId;
    }
}
