/*
 * Response body of the lecture teacher request, holding the teacher list that
 * MasterTeacherActivity reads.
 */
package com.vallenix.android.module.jingpinban.teacher;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TeacherList extends BaseData {

    public List<Teacher> teachers;

    public TeacherList() {
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }
}
