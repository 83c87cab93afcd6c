/*
 * Holds the result of creating an exercise: the exercise id and prefix used on the tiku side.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Both values come from the public fields, which the getters return unchanged.
 */
public class ExerciseCreateResult extends BaseData {

    /**
     * 模考题库exerciseId
     */
    public long tikuExerciseId;
    /**
     * 模考题库prefix
     */
    public String tikuPrefix;

    public long getTikuExerciseId() {
        return tikuExerciseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }
}
