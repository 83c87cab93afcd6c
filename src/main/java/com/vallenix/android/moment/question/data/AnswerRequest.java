/*
 * Request body, set through setters or public fields, that pairs the id of the question being
 * answered with the text of the answer.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The text of an answer to a question; images are uploaded and sent beside it.
 */
public class AnswerRequest extends BaseData {
    public long questionId;
    public String text;

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
