/*
 * Holds a province-based entrance payload. Gson maps the JSON key "id" to entranceId and
 * "provinces" to primeProvinces, while the history list uses its own field name. selectedProvince
 * carries no annotation and has a setter, so callers can record the chosen province on the object
 * after it is built.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimeEntranceV2 extends BaseData {
    @SerializedName("id")
    public int entranceId;
    @SerializedName("provinces")
    public List<PrimeProvince> primeProvinces;
    public List<PrimeHistoryEntrance> primeServiceHistoryEntrance;
    public PrimeProvince selectedProvince;

    public int getEntranceId() {
        return entranceId;
    }

    public List<PrimeProvince> getPrimeProvinces() {
        return primeProvinces;
    }

    public List<PrimeHistoryEntrance> getPrimeServiceHistoryEntrance() {
        return primeServiceHistoryEntrance;
    }

    public PrimeProvince getSelectedProvince() {
        return selectedProvince;
    }

    public void setSelectedProvince(PrimeProvince selectedProvince) {
        this.selectedProvince = selectedProvince;
    }
}
