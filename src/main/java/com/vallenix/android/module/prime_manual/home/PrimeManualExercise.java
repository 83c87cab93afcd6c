/*
 * Gson-filled record giving an exercise's course id, course prefix and exercise id through
 * getters.
 */
package com.vallenix.android.module.prime_manual.home;

import com.vallenix.android.common.data.BaseData;

public class PrimeManualExercise extends BaseData {
    public int tikuCourseId;
    public String tikuPrefix;
    public long tikuExerciseId;

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getTikuExerciseId() {
        return tikuExerciseId;
    }
}
