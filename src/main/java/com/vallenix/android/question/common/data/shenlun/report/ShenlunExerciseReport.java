/*
 * Shenlun exercise report that adds per-question analyses and diagnoses to the inherited report,
 * both held as arrays in public fields that callers read directly or through the getters.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.business.question.data.report.ExerciseReport;

public class ShenlunExerciseReport extends ExerciseReport {

    public QuestionAnalysis[] analyses;
    public QuestionDiagnose[] diagnoses;

    public QuestionAnalysis[] getAnalyses() {
        return analyses;
    }

    public void setAnalyses(QuestionAnalysis[] analyses) {
        this.analyses = analyses;
    }

    public QuestionDiagnose[] getDiagnoses() {
        return diagnoses;
    }
}
