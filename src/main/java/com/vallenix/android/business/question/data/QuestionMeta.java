/*
 * Per-question answer statistics for the question with the given id: answer, total and wrong
 * counts, a correct ratio, and a mostWrongAnswer. Each field is a plain value set and read through
 * accessors. Nothing here checks that the counts and the ratio agree.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

public class QuestionMeta extends BaseData {

    public int answerCount;
    /**
     * Stored exactly as given; nothing here derives it from wrongCount or totalCount.
     */
    public double correctRatio;
    public int id;
    public Answer mostWrongAnswer;
    public int totalCount;
    public int wrongCount;

    public int getAnswerCount() {
        return answerCount;
    }

    public double getCorrectRatio() {
        return correctRatio;
    }

    public int getId() {
        return id;
    }

    public Answer getMostWrongAnswer() {
        return mostWrongAnswer;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setCorrectRatio(double correctRatio) {
        this.correctRatio = correctRatio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMostWrongAnswer(Answer mostWrongAnswer) {
        this.mostWrongAnswer = mostWrongAnswer;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
