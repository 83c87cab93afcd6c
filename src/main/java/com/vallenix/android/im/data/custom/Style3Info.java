package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * Content of a style-3 card message.
 */
public class Style3Info extends BaseData {
    public String title;
    public String content;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
