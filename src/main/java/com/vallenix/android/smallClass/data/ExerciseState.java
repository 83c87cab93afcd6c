/*
 * Plain data holder for one exercise-state entry that Gson fills from the exercise-state replies,
 * either as a summary or as an item. It has getters for most fields and setters for many. Its int
 * fields carry coded values: type picks between the two study modes, and questionLeftCount acts as
 * a status whose meaning depends on that type.
 */
package com.vallenix.android.smallClass.data;

import com.vallenix.android.common.data.BaseData;

public class ExerciseState extends BaseData {

    /**
     * Matches the -2 that questionLeftCount takes for a follow-the-course entry with no exercise;
     * compare against this constant rather than the bare number.
     */
    public static final int EXERCISE_STATE_EMPTY = -2;
    // 跟着课学
    public static final int TYPE_COMMON = 0;
    // 推荐刷
    public static final int TYPE_RECOMMEND = 1;
    // 0 常规 1 推荐刷
    public int type;
    // 跟着课学：0表示还未完成练习，-2表示没有练习
    // 推荐刷：0表示还未完成练习，1表示已经完成
    public int questionLeftCount;
    // 已制定学习计划 1，未制定学习计划 0
    public int haveHistoryExercise;
    public String slogan;
    public long episodeId;
    public long paperId;
    public long exerciseId;
    public String title;
    public String courseStr;
    public int totalCorrectCount;
    public int totalExerciseCount;
    public int exerciseLeftCount;
    public int courseId;
    public long lectureId;
    public long endTime;
    // 已经完成题目数量
    public int totalQuestionCount;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseStr() {
        return courseStr;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getExerciseLeftCount() {
        return exerciseLeftCount;
    }

    public long getLectureId() {
        return lectureId;
    }

    public long getPaperId() {
        return paperId;
    }

    /**
     * A missing key reads as 0, so an entry without this field looks unfinished rather than empty,
     * and the value alone cannot tell an absent field from an open exercise.
     */
    public int getQuestionLeftCount() {
        return questionLeftCount;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCorrectCount() {
        return totalCorrectCount;
    }

    public int getTotalExerciseCount() {
        return totalExerciseCount;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    /**
     * An entry whose reply omits type reads as 0 and is therefore treated as TYPE_COMMON.
     */
    public int getType() {
        return type;
    }

    /**
     * Only the exact value 1 counts as having a plan. A value of 0, any other number, or a missing
     * key (which leaves the default 0) all give false.
     */
    public boolean isHaveHistoryExercise() {
        return haveHistoryExercise == 1;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseStr(String courseStr) {
        this.courseStr = courseStr;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseLeftCount(int exerciseLeftCount) {
        this.exerciseLeftCount = exerciseLeftCount;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setQuestionLeftCount(int questionLeftCount) {
        this.questionLeftCount = questionLeftCount;
    }

    public void setTotalCorrectCount(int totalCorrectCount) {
        this.totalCorrectCount = totalCorrectCount;
    }

    public void setTotalExerciseCount(int totalExerciseCount) {
        this.totalExerciseCount = totalExerciseCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
