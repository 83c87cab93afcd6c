/*
 * Maps the version counters returned by the global version endpoint. Gson binds short JSON keys to
 * long fields. getUserVersion chooses between the normal and forecast user counters.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class GlobalVersion extends BaseData {
    @SerializedName("dv")
    public long dataVersion;
    @SerializedName("uv")
    public long userVersion;
    @SerializedName("jv")
    public long jamVersion;
    @SerializedName("lv")
    public long labelVersion;
    @SerializedName("gdv")
    public long forecastDataVersion;
    @SerializedName("guv")
    public long forecastUserVersion;

    public long getDataVersion() {
        return dataVersion;
    }

    /**
     * A true flag returns the value parsed from "guv"; false returns the one from "uv".
     */
    public long getUserVersion(boolean isForecast) {
        return isForecast ? forecastUserVersion : userVersion;
    }
}
