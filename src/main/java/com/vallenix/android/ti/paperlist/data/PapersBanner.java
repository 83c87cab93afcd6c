/*
 * Data holder for a banner's image address and its target address, with plain getters.
 */
package com.vallenix.android.ti.paperlist.data;

import com.vallenix.android.common.data.BaseData;

public class PapersBanner extends BaseData {

    public String imageUrl;
    public String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
