/*
 * Carries one question's result as a question id plus a status code; each predicate hands the
 * meaning of the code to AnswerStatusUtils.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

import unnamed.AnswerStatusUtils;

public class AnswerReport extends BaseData {
    public int questionId;
    public int status;
    /**
     * These two positions are marked transient, so any serialization that honours the modifier
     * leaves them out.
     */
    public transient int indexInTotal;
    public transient int indexInLine;

    public int getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCannotAnswer() {
        return AnswerStatusUtils.isCannotAnswer(status);
    }

    public boolean isCorrect() {
        return AnswerStatusUtils.isCorrect(status);
    }

    public boolean isNoAnswer() {
        return AnswerStatusUtils.isNoAnswer(status);
    }

    public boolean isWrong() {
        // A non-zero questionId is required, so an entry with id 0 is never wrong even with a
        // wrong or partially wrong status; ExerciseReport.hasWrongQuestion relies on this result.
        return questionId != 0 && (AnswerStatusUtils.isWrongStatus(status) || AnswerStatusUtils.isPartiallyWrong(status));
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
