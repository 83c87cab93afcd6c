/*
 * Plain data holder for a paper's statistics: the paper id, the average score, the difficulty, the
 * highest score and a count of exercises. Every field is public and can be read through a getter;
 * highestScore is the one field without a setter, so it can only be changed by writing the public
 * field directly.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.common.data.BaseData;

public class PaperMeta extends BaseData {
    public int id;
    /** 平均分 */
    public double averageScore;
    /** 难度 */
    public double difficulty;
    /** 最高分 */
    public double highestScore;
    public int exerciseCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public double getHighestScore() {
        return highestScore;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }
}
