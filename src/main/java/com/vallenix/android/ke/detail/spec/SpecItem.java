/*
 * One option of a spec, with its id, its name and whether it is currently selected, as public
 * fields with getters.
 */
package com.vallenix.android.ke.detail.spec;

import com.vallenix.android.common.data.BaseData;

/**
 * 规格的一个选项。
 */
public class SpecItem extends BaseData {
    public long id;
    public String name;
    public boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
