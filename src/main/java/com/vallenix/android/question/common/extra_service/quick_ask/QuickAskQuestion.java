/*
 * Holds one question's identifiers, the user's answer and its analysis, in a form Gson can read
 * and write and Serializable can pass along. Fields are public, and the getters cover all of them
 * except the user and teacher ids.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAskQuestion extends BaseData implements Serializable {

    public UserAnswer getUserAnswer() {
        return userAnswer;
    }

    public QuestionAnalysis getQuestionAnalysis() {
        return questionAnalysis;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTikuId() {
        return tikuId;
    }

    public int getTikuIdType() {
        return tikuIdType;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    /**
     * Gson fills this field from the JSON key subjectiveUserAnswer rather than from its field
     * name.
     */
    @SerializedName("subjectiveUserAnswer")
    public QuestionAnalysis questionAnalysis;
    public UserAnswer userAnswer;
    public long questionId;
    public long tikuId;
    public int tikuIdType;
    public String tikuPrefix;
    public int userId;
    public int teacherId;

}
