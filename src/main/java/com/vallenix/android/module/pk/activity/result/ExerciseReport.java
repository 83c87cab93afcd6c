/*
 * Holds one answer record per question and reports whether any of them counts as wrong. When
 * ArrayUtils reports the array as empty, the method returns false without looping.
 */
package com.vallenix.android.module.pk.activity.result;

import com.vallenix.android.common.data.BaseData;

import unnamed.ArrayUtils;
import unnamed.AnswerStatusUtils;

public class ExerciseReport extends BaseData {
    public AnswerReport[] answers;

    public boolean hasWrongQuestion() {
        if (ArrayUtils.isEmptyArray(answers)) {
            return false;
        }
        for (AnswerReport report : answers) {
            if (report.isWrong()) {
                return true;
            }
        }
        return false;
    }

    public static class AnswerReport extends BaseData {
        public int questionId;
        public int status;

        public boolean isWrong() {
            // A zero questionId never counts as wrong. Otherwise both the fully wrong and the
            // partially wrong status make the answer count.
            return questionId != 0 && (AnswerStatusUtils.isWrong(status) || AnswerStatusUtils.isPartiallyWrong(status));
        }
    }
}
