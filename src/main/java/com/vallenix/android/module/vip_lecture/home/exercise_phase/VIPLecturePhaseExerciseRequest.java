/*
 * Request body for creating an exercise: openUserExercise fills the user lecture id and module
 * item id and passes it to createExercise; both default to zero.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import com.vallenix.android.common.data.BaseData;

public class VIPLecturePhaseExerciseRequest extends BaseData {
    public long dayPlanModuleItemId;
    public long userLectureId;

    public void setDayPlanModuleItemId(long dayPlanModuleItemId) {
        this.dayPlanModuleItemId = dayPlanModuleItemId;
    }

    public void setUserLectureId(long userLectureId) {
        this.userLectureId = userLectureId;
    }
}
