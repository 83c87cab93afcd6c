/*
 * Carries a video's cover image URL and source URL as public fields with plain getters; nothing is
 * validated or defaulted.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

public class Video extends BaseData {
    public String coverURL;
    public String sourceURL;

    public String getCoverURL() {
        return coverURL;
    }

    public String getSourceURL() {
        return sourceURL;
    }
}
