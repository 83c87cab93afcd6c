/*
 * Carries an exercise status together with exercise id, user id and teacher, as a plain data
 * object with no Parcel support.
 */
package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class SocketExercise extends BaseData {
    public int status;
    public long exerciseId;
    public long userId;
    public Teacher teacher;

    public SocketExercise() {

    }

}
