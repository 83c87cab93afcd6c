/*
 * Extends the essay exercise report with a per-question manual review list and a coach status that
 * decides whether grading results are shown.
 */
package com.vallenix.android.essay.prime_manual.report;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimeManualExerciseReport extends ShenlunExerciseReport {

    @SerializedName("manualRuleQuestionReviews")
    public List<PrimeManualUserAnswer> primeManualUserAnswers;
    public int coachStatus;

    public List<PrimeManualUserAnswer> getPrimeManualUserAnswers() {
        return primeManualUserAnswers;
    }

    /**
     * Reviewed only when coachStatus is 1; a missing key leaves 0, which reads as not yet
     * reviewed.
     */
    public boolean isReviewed() {
        return coachStatus == 1;
    }
}
