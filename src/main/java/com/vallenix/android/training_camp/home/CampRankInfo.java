/*
 * Holds a forecast rank and the total count it ranks within, read through getters.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

public class CampRankInfo extends BaseData {

    public int forecastRank;

    public int totalNum;

    public int getForecastRank() {
        return forecastRank;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
