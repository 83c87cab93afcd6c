/*
 * Holds one answer to a question, either a chosen option index or the fill-in values joined by
 * commas, mapped from JSON by the serialized names. The static helpers convert between the joined
 * string and an array. The equality and emptiness checks look at both parts, and Report uses this
 * type for correct answers.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils2;
import unnamed.StringUtils;

public class Answer extends BaseData {

    /**
     * Means no option was chosen; choiceAnswer starts at this value, so an answer with no choice
     * and no input text counts as empty.
     */
    public static final int EMPTY_CHOICE = -1;
    public static final String INPUT_SPLIT = ",";

    @SerializedName("choiceAnswerIndex")
    public int choiceAnswer = EMPTY_CHOICE;

    /**
     * 填空题的答案（用英文逗号分隔）
     */
    @SerializedName("answerValue")
    public String inputAnswer;

    @SerializedName("answerName")
    public String fullAnswerStr;

    /**
     * Splits on commas, so "3,5" gives ["3","5"]; an empty value gives a zero-length array, and
     * String.split drops trailing empty parts, so "3," gives ["3"].
     */
    public static final String[] decodeInput(String answerValue) {
        if (CollectionUtils2.isEmptyString(answerValue)) {
            return new String[0];
        }
        return answerValue.split(INPUT_SPLIT);
    }

    /**
     * Reverses decodeInput: ["3","5"] gives "3,5", and an empty array gives "".
     */
    public static final String encodeInput(String[] inputList) {
        if (CollectionUtils2.isEmptyArray(inputList)) {
            return "";
        }
        return TextUtils.join(INPUT_SPLIT, inputList);
    }

    /**
     * Compares only inputAnswer and choiceAnswer, so answers that differ only in fullAnswerStr are
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Answer)) {
            return false;
        }
        Answer oAnswer = (Answer) obj;
        return StringUtils.isEqual(this.inputAnswer, oAnswer.inputAnswer) && (this.choiceAnswer == oAnswer.choiceAnswer);
    }

    public String[] getInput() {
        return decodeInput(inputAnswer);
    }

    public boolean isEmpty() {
        return choiceAnswer == EMPTY_CHOICE && CollectionUtils2.isEmptyString(inputAnswer);
    }
}
