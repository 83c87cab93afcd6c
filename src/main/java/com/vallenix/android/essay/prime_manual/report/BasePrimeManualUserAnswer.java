/*
 * Holds one answer to a manually graded question as a data object read from JSON. It carries the
 * exercise, question and sheet ids, the user's answer text and elapsed time, and the teacher's
 * grading: score, comments, strengths, weaknesses and analyses. Subclasses add fields for specific
 * answer formats. The getters return the fields unchanged, except isReview, which turns the
 * numeric status into a flag.
 */
package com.vallenix.android.essay.prime_manual.report;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public abstract class BasePrimeManualUserAnswer extends BaseData {

    /**
     * QuestionDesc.
     */
    public int exerciseId;
    public int questionId;
    /**
     * The JSON key differs from the field name, so Gson fills answerType from subjectAnswerType,
     * and renaming the annotation would stop that mapping.
     */
    @SerializedName("subjectAnswerType")
    public int answerType;

    /**
     * 老师批改结果.
     */
    public int teacherId;
    public double score;
    public String answerComments;
    public String advantage;
    public String disadvantage;
    public String questionAnalysis;
    public String globalAnalysis;
    public long createTime;
    public int status;

    /**
     * 用户答题结果.
     */
    public int elapsedTime;
    public int userId;
    public int sheetId;
    public String answer;
    public String getAdvantage() {
        return advantage;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerComments() {
        return answerComments;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisadvantage() {
        return disadvantage;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public String getGlobalAnalysis() {
        return globalAnalysis;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public int getQuestionId() {
        return questionId;
    }

    /**
     * Only status 1 counts as reviewed. Any other value, including the default 0 when the key is
     * absent, reads as not reviewed.
     */
    public boolean isReview() {
        return status == 1;
    }

    public double getScore() {
        return score;
    }

    public int getSheetId() {
        return sheetId;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getUserId() {
        return userId;
    }
}
