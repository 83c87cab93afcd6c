/*
 * Essay-style report for a subjective mock-exam analysis. isReviewed always answers true, and the
 * analyses array comes from the JSON key "questionAnalysisVO".
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.annotations.SerializedName;

/**
 * 主观题模考解析的练习报告，始终视为已批改.
 *
 */
public class SubjectiveManualReport extends PrimeManualExerciseReport {

    @SerializedName("questionAnalysisVO")
    public QuestionAnalysis[] analyses;

    /**
     * Both overrides work on this subclass's own field, which is where Gson places the parsed
     * array.
     */
    @Override
    public QuestionAnalysis[] getAnalyses() {
        return analyses;
    }

    @Override
    public void setAnalyses(QuestionAnalysis[] analyses) {
        this.analyses = analyses;
    }

    @Override
    public boolean isReviewed() {
        return true;
    }
}
