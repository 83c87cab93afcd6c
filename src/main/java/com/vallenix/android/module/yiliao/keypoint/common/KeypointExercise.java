/*
 * Points to one exercise stored in the question bank, identified by the bank prefix and the
 * exercise id within it.
 */
package com.vallenix.android.module.yiliao.keypoint.common;

import com.vallenix.android.common.data.BaseData;

// 课本考点习题Exercise: 从题库中获取的
public class KeypointExercise extends BaseData {
    public long tikuExerciseId;
    public String tikuPrefix; // 题库prefix

    public long getTikuExerciseId() {
        return tikuExerciseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }
}
