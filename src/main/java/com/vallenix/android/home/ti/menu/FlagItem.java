/*
 * Data holder for a flag entry with content, id, icon key and style, plus FlagItemRsp, which wraps
 * a list of such entries.
 */
package com.vallenix.android.home.ti.menu;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlagItem extends BaseData {
    public String content;
    public int id;
    public String iconKey;
    public String style;

    /**
     * The style field is a raw string, and nothing here checks it against these two values.
     */
    public static final String STYLE_DEFAULT = "DEFAULT";
    public static final String STYLE_TEXT = "TEXT";


    public String getContent() {
        return content;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getId() {
        return id;
    }

    public String getStyle() {
        return style;
    }

    public static class FlagItemRsp extends BaseData {
        /**
         * Gson fills flagItems from the JSON key redDotItems, not from the field name.
         */
        @SerializedName("redDotItems")
        public List<FlagItem> flagItems;

        public List<FlagItem> getFlagItems() {
            return flagItems;
        }
    }
}
