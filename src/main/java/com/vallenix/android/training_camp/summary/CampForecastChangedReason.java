/*
 * Server-sent rule id and message explaining a change in a forecast.
 */
package com.vallenix.android.training_camp.summary;

import com.vallenix.android.common.data.BaseData;

public class CampForecastChangedReason extends BaseData {
    public int ruleId;
    public String message;
}
