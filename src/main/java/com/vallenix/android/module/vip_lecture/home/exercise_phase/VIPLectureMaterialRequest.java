/*
 * Holds the module item id and user lecture id that identify a material request; both fields are
 * public and default to zero until set.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import com.vallenix.android.common.data.BaseData;

public class VIPLectureMaterialRequest extends BaseData {
    public long dayPlanModuleItemId;
    public long userLectureId;

    public void setDayPlanModuleItemId(long dayPlanModuleItemId) {
        this.dayPlanModuleItemId = dayPlanModuleItemId;
    }

    public void setUserLectureId(long userLectureId) {
        this.userLectureId = userLectureId;
    }
}
