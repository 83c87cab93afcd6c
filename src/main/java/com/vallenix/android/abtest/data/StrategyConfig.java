/*
 * Holds a Gson-mapped list of experiment entries plus a trace id, and finds an entry by name.
 */
package com.vallenix.android.abtest.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils2;

public class StrategyConfig extends BaseData {
    @SerializedName("ab_id")
    public String traceId;

    @SerializedName("experiments")
    public List<Strategy> strategyList;

    /**
     * Returns the first entry whose name equals the argument, or null when CollectionUtils2
     * reports the list empty or nothing matches. Each entry's name must be non-null, because
     * equals is called on it.
     */
    public Strategy getStrategy(String name) {
        if (CollectionUtils2.isEmpty(strategyList)) {
            return null;
        }

        for (Strategy strategy : strategyList) {
            if (strategy.name.equals(name)) {
                return strategy;
            }
        }
        return null;
    }

    public static class Strategy extends BaseData {
        public String name;
        public String desc;

        @SerializedName("version")
        public String subType;

        /**
         * Kept as a raw JsonElement, so parsing its shape is left to the reader.
         */
        @SerializedName("param")
        public JsonElement externalData;
    }
}
