package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * Score of one subjective question in a report: what the user got, out of the preset score.
 */
public class QuestionAnalysis extends BaseData {

    public long questionId;
    public int questionIndex;
    public int questionType;
    public double score;
    public double dPresetScore;
    public int elapsedTime;
    public String questionOrder;
    public String type;
    public ScoreAnalysis scoreAnalysis;

    public long getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public double getScore() {
        return score;
    }

    public String getQuestionOrder() {
        return questionOrder;
    }

    public String getType() {
        return type;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public double getDPresetScore() {
        return dPresetScore;
    }

    public ScoreAnalysis getScoreAnalysis() {
        return scoreAnalysis;
    }
}
