/*
 * Points at one question-bank exercise by course id, exercise id and bank prefix; used inside
 * Exercise and ExerciseTask.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;

public class TikuExercise extends BaseData {
    // 题库课程id
    public int tikuCourseId;
    // 练习id
    public long tikuExerciseId;
    public String tikuPrefix;

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public long getTikuExerciseId() {
        return tikuExerciseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }
}
