/*
 * Carries the lesson slot id, teacher id and experience template id that together form a product
 * request, each set through a setter; only the first two can be read back here.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

public class O2OProductRequest extends BaseData {
    public long lessonSetId;

    public long teacherId;

    public int experienceTemplateId;

    public long getLessonSetId() {
        return lessonSetId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setExperienceTemplateId(int experienceTemplateId) {
        this.experienceTemplateId = experienceTemplateId;
    }

    public void setLessonSetId(long lessonSetId) {
        this.lessonSetId = lessonSetId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
