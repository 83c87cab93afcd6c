/*
 * Attaches accessories and a correct answer to the question named by questionId. The getters
 * return the stored array and answer themselves, so changes made through them show in this object.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

public class QuestionPlugin extends BaseData {

    public long questionId;
    public Accessory[] accessories;
    public Answer correctAnswer;

    public long getQuestionId() {
        return questionId;
    }

    public Accessory[] getAccessories() {
        return accessories;
    }

    public Answer getCorrectAnswer() {
        return correctAnswer;
    }
}
