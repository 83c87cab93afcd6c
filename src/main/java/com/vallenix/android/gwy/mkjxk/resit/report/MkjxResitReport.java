/*
 * Holds report data for a mock-exam resit, read by Gson on top of the essay exercise report. It
 * adds a sheet name, a rank and an optional statistics block. The overridden getters prefer values
 * from that block and fall back to the base report when the block is absent.
 */
package com.vallenix.android.gwy.mkjxk.resit.report;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils2;

/**
 * 精品模考补考详细报告
 */
public class MkjxResitReport extends ShenlunExerciseReport {

    /**
     * Used as the display name when name has no text.
     */
    public String sheetName;

    /**
     * Read from the JSON key qualityJamStatResponse and null when that key is absent; the getters
     * below then fall back to the base report.
     */
    @SerializedName("qualityJamStatResponse")
    public StatInfo statisticsInfo;
    public int rank;

    @Override
    public String getName() {
        // An empty or null name returns sheetName instead.
        return CollectionUtils2.hasText(name) ? name : sheetName;
    }

    @Override
    public double getPaperAverageScore() {
        return (statisticsInfo == null) ? super.getPaperAverageScore() : statisticsInfo.avgScore;
    }

    @Override
    public double getPaperScoreRank() {
        // Takes the larger of the two inherited rank fields; for example, 0 and 0.83 give 0.83.
        return Math.max(paperScoreRank, scoreRank);
    }

    @Override
    public double getPaperScoreSigma() {
        return (statisticsInfo == null) ? super.getPaperScoreSigma() : statisticsInfo.sigma;
    }

    public static class StatInfo extends BaseData {

        public double avgScore;

        public double highestScore;

        /**
         * Read from the JSON key hasStat; only 1 counts as statistics finished.
         */
        @SerializedName("hasStat")
        public int statisticsEnd;

        public int totalUser;

        public double sigma;

        public boolean isStatisticsEnd() { return statisticsEnd == 1; }
    }
}
