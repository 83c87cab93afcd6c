/*
 * Extends SimpleUserReportMeta with a forecast score, exercise counters, last-year figures and
 * trend points. The has checks decide whether a figure may be shown: forecast values count as
 * present from zero upward, while the inherited rank indexes must be positive and must also be
 * backed by a non-zero answer count or a present forecast.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.smallClass.data.SimpleUserReportMeta;

public class SimpleUserReport extends SimpleUserReportMeta {

    public double forecastScore;
    public long updatedTime;
    public int exerciseDay;
    public String lastYearText;
    public double lastYearMaxScore;
    public int lastYearMaxQuestionCount;
    public TrendPoint[] trends;

    public int exerciseCount;
    public int exerciseId;
    public int answerCount;
    public int exerciseTime;
    public int correctCount;
    public String shareId;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public int getExerciseDay() {
        return exerciseDay;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public double getForecastScore() {
        return forecastScore;
    }

    public int getLastYearMaxQuestionCount() {
        return lastYearMaxQuestionCount;
    }

    public double getLastYearMaxScore() {
        return lastYearMaxScore;
    }

    public String getLastYearText() {
        return lastYearText;
    }

    public String getShareId() {
        return shareId;
    }

    public TrendPoint[] getTrends() {
        return trends;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    /**
     * countRankIndex comes from the parent; both it and the answer count must be positive, so an
     * index of 3 with 0 answers gives false.
     */
    public boolean hasCountRankIndex() {
        return countRankIndex > 0 && getAnswerCount() > 0;
    }

    /**
     * A forecast of 0 counts as present; only a negative value such as -1 gives false.
     */
    public boolean hasForecastScore() {
        return forecastScore >= 0;
    }

    public boolean hasMaxForecastScore() {
        // maxForecastScore is inherited and follows the same rule, where 0 or above counts as
        // present.
        return maxForecastScore >= 0;
    }

    /**
     * Needs a positive inherited scoreRankIndex and a non-negative forecast, so an index of 2 with
     * a forecast of -1 gives false.
     */
    public boolean hasScoreRankIndex() {
        return scoreRankIndex > 0 && hasForecastScore();
    }

    public void setForecastScore(double forecastScore) {
        this.forecastScore = forecastScore;
    }
}
