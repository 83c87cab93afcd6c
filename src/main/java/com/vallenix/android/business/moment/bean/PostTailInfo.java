/*
 * Read-only pair of a display text and a url, exposed through getters.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

public class PostTailInfo extends BaseData {
    public String text;
    public String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
