/*
 * A question-bank exercise: answer status, time limit, question count, course id, nested
 * TikuExercise, bank prefix, sheet id with its id type, and title. Only prefix, sheet id and sheet
 * id type have setters.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;

public class Exercise extends BaseData {
    // 答题状态
    public int answerStatus;
    // 答题限时
    public long limitTime;
    // 题目数量
    public int questionCount;
    // 题库课程id
    public int tikuCourseId;
    // 题库练习信息
    public TikuExercise tikuExercise;
    /**
     * Bank prefix held at this level in addition to the nested TikuExercise's own.
     */
    public String tikuPrefix;
    // 题库试卷id
    public long tikuSheetId;
    // 题库试卷id类型
    public int tikuSheetIdType;
    // 标题
    public String title;

    public int getAnswerStatus() {
        return answerStatus;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public TikuExercise getTikuExercise() {
        return tikuExercise;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getTikuSheetId() {
        return tikuSheetId;
    }

    public int getTikuSheetIdType() {
        return tikuSheetIdType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Along with the two setters below, this is the only way the accessors' values are changed
     * here.
     */
    public void setTikuPrefix(String tikuPrefix) {
        this.tikuPrefix = tikuPrefix;
    }

    public void setTikuSheetId(long tikuSheetId) {
        this.tikuSheetId = tikuSheetId;
    }

    public void setTikuSheetIdType(int tikuSheetIdType) {
        this.tikuSheetIdType = tikuSheetIdType;
    }
}
