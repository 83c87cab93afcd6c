/*
 * Wraps a Teacher together with the seats left and the score. The name, description and avatar
 * getters read through to the Teacher and return an empty string when teacher is null.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

/**
 * A teacher a small-class product can be pre-assigned to, with the seats left and the score.
 * EMPTY stands for "nothing chosen yet" and is compared by identity.
 */
public class SelectTeacher extends BaseData {
    /**
     * A shared instance whose fields keep their defaults (teacherId 0, teacher null), so its name,
     * description and avatar all come back as empty strings.
     */
    public static final SelectTeacher EMPTY = new SelectTeacher();

    public int teacherId;
    public Teacher teacher;
    public int restCount;
    public float score;

    public int getTeacherId() {
        return teacherId;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public int getRestCount() {
        return restCount;
    }

    public float getScore() {
        return score;
    }

    public String getName() {
        return teacher != null ? teacher.getName() : "";
    }

    public String getDesc() {
        return teacher != null ? teacher.getDesc() : "";
    }

    /**
     * Passes size straight to Teacher.getAvatarUrl.
     */
    public String getAvatar(int size) {
        return teacher != null ? teacher.getAvatarUrl(size) : "";
    }
}
