/*
 * Carries one teacher offered for quick ask, and quickType decides the path the helper takes: "1"
 * opens a chat, and any other value opens the before-live question dialog.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class JpbTeacher extends BaseData {

    public static final String QUICK_ASK_NORMAL_TEACHER = "1";
    public static final String QUICK_ASK_FAMOUS_TEACHER = "2";

    public Teacher teacher;
    public String quickType;
    public long userPrimeLectureId;

    public String getQuickType() {
        return quickType;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getUserPrimeLectureId() {
        return userPrimeLectureId;
    }
}
