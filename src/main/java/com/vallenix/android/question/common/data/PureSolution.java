/*
 * Holds one solution's id, text, source, tag and flag arrays and accessories as public fields;
 * only id and source have getters, so the rest are read directly.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

public class PureSolution extends BaseData {

    public long id;
    public String solution, source;
    public IdName[] tags, flags;
    public Accessory[] solutionAccessories;

    public long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }
}
