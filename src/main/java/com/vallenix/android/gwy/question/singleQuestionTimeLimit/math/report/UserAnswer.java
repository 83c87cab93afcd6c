package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's answer to one question of a math exercise, as sent to and read from the server.
 */
public class UserAnswer extends BaseData {

    public long exerciseId;
    public long questionId;
    /** Seconds spent on the question. */
    public int elapsedTime;
    public Answer answer;

    public UserAnswer(long exerciseId, long questionId, int elapsedTime, Answer answer) {
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.elapsedTime = elapsedTime;
        this.answer = answer;
    }

    public boolean isEmpty() {
        return answer == null || answer.isEmpty();
    }
}
