/*
 * Holds class-wide statistics that come with a user's report: the user id, the best and mean
 * forecast scores, a spread value, the full mark, the user count, and the user's score and
 * practice ranks. set copies all nine of these values from another instance.
 */
package com.vallenix.android.smallClass.data;

import com.vallenix.android.common.data.BaseData;

public class SimpleUserReportMeta extends BaseData {
    public int userId;

    // 满足条件（可能）的历史最大分数
    public double maxForecastScore;
    // 所有历史分数的平均
    public double avgForecastScore;

    // 满足条件（可能）的最大练习题目数量
    public int maxQuestionCount;
    // 班级内总用户数量
    public int totalUserCount;

    // 分数排名
    public int scoreRankIndex;
    // 练习题目数量排名
    public int countRankIndex;
    // 标准差（大小刷子预测分数（包括最新预测分数）的）
    public double sigma;
    // 满分
    public int fullMark;

    public double getAvgForecastScore() {
        return avgForecastScore;
    }

    public int getCountRankIndex() {
        return countRankIndex;
    }

    public int getFullMark() {
        return fullMark;
    }

    public double getMaxForecastScore() {
        return maxForecastScore;
    }

    public int getMaxQuestionCount() {
        return maxQuestionCount;
    }

    /**
     * SimpleUserReport treats only values above 0 as a real rank, so 0 means the user is unranked.
     */
    public int getScoreRankIndex() {
        return scoreRankIndex;
    }

    public double getSigma() {
        return sigma;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Copies each of the nine fields declared here through the source's getters and leaves any
     * subclass fields untouched, such as a report's forecastScore. A null source throws
     * NullPointerException. A field newly added to this class is not copied until a matching line
     * is added here.
     */
    public void set(SimpleUserReportMeta from) {
        this.userId = from.getUserId();
        this.maxForecastScore = from.getMaxForecastScore();
        this.avgForecastScore = from.getAvgForecastScore();
        this.maxQuestionCount = from.getMaxQuestionCount();
        this.totalUserCount = from.getTotalUserCount();
        this.scoreRankIndex = from.getScoreRankIndex();
        this.countRankIndex = from.getCountRankIndex();
        this.sigma = from.getSigma();
        this.fullMark = from.getFullMark();
    }

    public void setAvgForecastScore(double avgForecastScore) {
        this.avgForecastScore = avgForecastScore;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public void setMaxForecastScore(double maxForecastScore) {
        this.maxForecastScore = maxForecastScore;
    }

    public void setSigma(double sigma) {
        this.sigma = sigma;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
