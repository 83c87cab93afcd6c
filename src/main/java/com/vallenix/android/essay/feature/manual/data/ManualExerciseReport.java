/*
 * Extends the shenlun exercise report with a coach review status and the per-question answers that
 * hold the coach's review.
 */
package com.vallenix.android.essay.feature.manual.data;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import java.util.List;

public class ManualExerciseReport extends ShenlunExerciseReport {

    public int coachStatus;
    public List<ManualUserAnswer> vipCoachUserAnswers;

    public List<ManualUserAnswer> getVipCoachUserAnswers() {
        return vipCoachUserAnswers;
    }

    /**
     * Only a status of exactly 1 counts as reviewed; any other value, including the default 0,
     * gives false.
     */
    public boolean isReviewed() {
        // 1 表示已阅
        return coachStatus == 1;
    }
}
