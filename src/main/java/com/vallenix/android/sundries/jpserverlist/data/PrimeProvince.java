package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one selectable province. Gson fills provinceName from the JSON key "shortName" and the
 * other fields by their own names. select is mutable through setSelect, so the flag can change
 * after the object is built.
 */
public class PrimeProvince extends BaseData {
    public int id;
    @SerializedName("shortName")
    public String provinceName;
    public boolean select;

    public int getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
