/*
 * Exercise report whose question analyses can arrive under either of two JSON keys.
 */
package com.vallenix.android.question.common.data;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public class MixReport extends ExerciseReport {
    @SerializedName("znpgQuestionAnalysisVO")
    public List<QuestionAnalysis> questionAnalyses;

    @SerializedName("shenLunQuestionAnalysisVO")
    public List<QuestionAnalysis> questionAnalysesMkds;

    /**
     * Prefers the first key's list, then the second, and returns a new empty list when both are
     * empty. The result is never null, but changes to that empty list are not kept in the report.
     */
    @NonNull
    public List<QuestionAnalysis> getQuestionAnalyses() {
        if (CollectionUtils2.isNotEmpty(questionAnalyses)) {
            return questionAnalyses;
        }
        if (CollectionUtils2.isNotEmpty(questionAnalysesMkds)) {
            return questionAnalysesMkds;
        }
        return new ArrayList<>();
    }
}
