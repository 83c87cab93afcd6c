/*
 * Holds a banner's image address and its link address as public fields, and exposes each through a
 * getter.
 */
package com.vallenix.android.module.shenlun.papers.history;

import com.vallenix.android.common.data.BaseData;

public class HistoryPaperBanner extends BaseData {
    public String imageUrl;
    public String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
