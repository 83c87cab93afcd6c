/*
 * Carries one exercise comment for the detail screen: id, score, text, time and the commenting
 * user.
 */
package com.vallenix.android.module.interview_qa.teacher.comment;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.interview_qa.teacher.tasks.Student;

public class ExerciseUserComment extends BaseData {

    public int id;
    public float score;
    public String comment;
    public long commentTime;
    public Student user;
}
