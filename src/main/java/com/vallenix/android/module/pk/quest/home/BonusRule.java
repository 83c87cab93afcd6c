/*
 * Gson-mapped bonus table with a daily list keyed by rank and a weekly list keyed by win count;
 * the quest rules dialog renders both lists as rows of label and amount.
 */
package com.vallenix.android.module.pk.quest.home;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusRule extends BaseData {
    public List<Detail> dayRankInfoList;
    public List<Detail> weekRankInfoList;

    public List<Detail> getDayRankInfoList() {
        return dayRankInfoList;
    }

    public List<Detail> getWeekRankInfoList() {
        return weekRankInfoList;
    }


    public static class Detail extends BaseData {
        public float bonus;
        @SerializedName("high")
        public int highRank;
        /**
         * Read from JSON key "low"; the rules dialog prints a single number when it equals
         * highRank and a lowRank-highRank range otherwise.
         */
        @SerializedName("low")
        public int lowRank;

        public float getBonus() {
            return bonus;
        }

        public int getHighRank() {
            return highRank;
        }

        public int getLowRank() {
            return lowRank;
        }
    }
}
