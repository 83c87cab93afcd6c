/*
 * The result for one question in a report: the user's score beside the preset full score, the time
 * spent, and three analyses of the answer. scoreAnalysis is the root of the scoring-point tree,
 * inputAnalysis is the root of the answer-piece tree whose refIds point into it, and diagnose
 * gives the summary. Fields are public, so both getters and direct reads work; questionIndex and
 * exerciseAnalysis have no getter.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.common.data.BaseData;

/**
 * Score of one subjective question in a report: what the user got, out of the preset score.
 */
public class QuestionAnalysis extends BaseData {

    public long questionId;
    public int questionIndex;
    public int questionType;
    public double score;
    /**
     * Read through getDPresetScore; like score it is a double, so a half point such as 7.5 out of
     * 10 keeps its fraction.
     */
    public double dPresetScore;
    public int elapsedTime;
    public String questionOrder;
    public String type;
    public ScoreAnalysis scoreAnalysis;
    /** The user's answer split into analysed pieces, each pointing at the scoring points it hit. */
    public InputAnalysis inputAnalysis;
    public ExerciseAnalysis exerciseAnalysis;
    public Diagnose diagnose;

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public InputAnalysis getInputAnalysis() {
        return inputAnalysis;
    }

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
