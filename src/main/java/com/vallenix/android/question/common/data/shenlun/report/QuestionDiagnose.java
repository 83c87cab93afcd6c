/*
 * Holds a per-question diagnosis: question id, order, type, difficulty, preset and earned score,
 * and time figures, on top of the issues and advantages that Diagnose holds. A nested Diagnose
 * serves as a fallback source when this object's own issues or advantages are empty.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import unnamed.ArrayUtils;

public class QuestionDiagnose extends Diagnose {
    private long questionId;
    private String questionOrder;
    private String type;
    private int difficulty;
    private int presetScore;
    private double score;
    private int time;
    private int elapsedTime;

    private Diagnose diagnose;

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionOrder() {
        return questionOrder;
    }

    public String getType() {
        return type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getPresetScore() {
        return presetScore;
    }

    public double getScore() {
        return score;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String[] getIssues() {
        // Picks the first non-empty source: this object's own issues from Diagnose, then the
        // nested diagnose's issues. If both are empty it returns a new empty array.
        if (!ArrayUtils.isEmptyArray(super.getIssues())) {
            return super.getIssues();
        }
        if (diagnose != null && !ArrayUtils.isEmptyArray(diagnose.getIssues())) {
            return diagnose.getIssues();
        }
        return new String[0];
    }

    @Override
    public String[] getAdvantages() {
        // Uses the same fallback order as getIssues, applied to advantages.
        if (!ArrayUtils.isEmptyArray(super.getAdvantages())) {
            return super.getAdvantages();
        }
        if (diagnose != null && !ArrayUtils.isEmptyArray(diagnose.getAdvantages())) {
            return diagnose.getAdvantages();
        }
        return new String[0];
    }

    public int getElapsedTime() {
        return elapsedTime;
    }
}
