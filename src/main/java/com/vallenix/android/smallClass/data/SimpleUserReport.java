/*
 * Adds one user's practice totals, forecast score and trend points to the class-level ranking
 * metadata. It also provides checks that decide whether a score, a maximum or a rank is real.
 * Negative sentinels and zero ranks mark values that are absent.
 */
package com.vallenix.android.smallClass.data;

import com.vallenix.android.business.question.data.report.TrendPoint;

public class SimpleUserReport extends SimpleUserReportMeta {
    // 预测分数，-1: 未产生预测分数， -2：old 未进行最新考试，-3：new 未进行最新考试
    public double forecastScore;
    // 总的答题数量
    public int answerCount;
    // 总的正确题目数量
    public int correctCount;
    // 练习的天数
    public int exerciseDay;
    // 满足一定难度要求等条件下, 总的练习题目数量
    public int lastYearMaxQuestionCount;
    // randomIndexForecastScore, randomIndexAnswerCount
    public TrendPoint[] trends;
    public String lastYearText;

    public int exerciseCount;
    public int exerciseTime;
    public long updatedTime;
    public String shareId;
    public int exerciseId;
    public double lastYearMaxScore;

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
     * A rank counts only if it is positive and the user has answered at least one question; for
     * example, rank 4 with answerCount 0 gives false.
     */
    public boolean hasCountRankIndex() {
        return countRankIndex > 0 && getAnswerCount() > 0;
    }

    /**
     * Each negative sentinel (-1, -2 or -3) fails this check, while a score of exactly 0 counts as
     * present.
     */
    public boolean hasForecastScore() {
        return forecastScore >= 0;
    }

    public boolean hasMaxForecastScore() {
        return maxForecastScore >= 0;
    }

    /**
     * Needs both a positive rank and a real forecast; for example, scoreRankIndex 2 with
     * forecastScore -1 gives false.
     */
    public boolean hasScoreRankIndex() {
        return scoreRankIndex > 0 && hasForecastScore();
    }

    public void setForecastScore(double forecastScore) {
        this.forecastScore = forecastScore;
    }
}
