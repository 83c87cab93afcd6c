/*
 * A law entry with an id and a description. toIdName builds an IdName from exactly those two
 * values.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public class Law extends BaseData {

    public String desc;
    public int id;

    public static IdName toIdName(Law law) {
        return new IdName(law.getId(), law.getDesc());
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }
}
