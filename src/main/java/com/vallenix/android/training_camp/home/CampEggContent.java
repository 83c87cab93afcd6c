/*
 * Data holder for a camp egg item: text content, cover, two links, a type and a name, all read
 * through getters. The type can be compared with the writing-material constant.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

public class CampEggContent extends BaseData {

    public static final String TYPE_WRITE_MATERIAL = "writeMaterial";

    public String content;
    public String cover;
    public String url;
    public String dataUrl;
    public String type;
    public String name;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
