/*
 * Holds jam status lists plus version numbers inherited from GlobalVersion; Gson maps the JSON key
 * running to running and grunning to forecastRunning. EnrollActivity reads getRunning for per-jam
 * delta times and getJamVersion when fetching each jam.
 */
package com.vallenix.android.gwy.mkds.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunningStatus extends GlobalVersion {

    @SerializedName("running")
    public List<JamStatusInfo> running;
    @SerializedName("grunning")
    public List<JamStatusInfo> forecastRunning;

    public long getForecastDataVersion() {
        return forecastDataVersion;
    }

    public List<JamStatusInfo> getForecastRunning() {
        return forecastRunning;
    }

    public long getJamVersion() {
        return jamVersion;
    }

    public long getLabelVersion() {
        return labelVersion;
    }

    public List<JamStatusInfo> getRunning() {
        return running;
    }
}
