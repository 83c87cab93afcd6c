/*
 * Holds the remaining free-trial counts per trial type, read from JSON through Gson, and looks up
 * the count for one type.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils2;

public class FreeTrialInfo extends BaseData {

    @SerializedName("trialTypeSurplus")
    public List<TrialItem> trialItemList;


    /**
     * Returns the count of the first item whose type matches; with no items or no matching type it
     * returns 0, so a type absent from the response reads as no trials left.
     */
    public int getTrialCount(int trialType) {
        if (CollectionUtils2.isEmpty(trialItemList))
            return 0;

        for (TrialItem trialItem : trialItemList) {
            if (trialItem.trialType == trialType)
                return trialItem.trialCount;

        }
        return 0;
    }

    public class TrialItem extends BaseData {
        public static final int TRAIL_TYPE_QUESTION_VIDEO = 1;
        public static final int TRAIL_TYPE_MKDS_MEMBER_REPORT = 2;
        @SerializedName("surplusCount")
        public int trialCount;

        public int trialType;

        public static final int TRAIL_TYPE_UNKNOWN = 0;

    }
}
