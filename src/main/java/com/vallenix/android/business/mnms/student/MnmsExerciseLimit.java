/*
 * Carries a single count, read through `getInterviewRemarkCount`; it stays 0 until set.
 */
package com.vallenix.android.business.mnms.student;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's mock-interview benefits: how many teacher remarks are left.
 */
public class MnmsExerciseLimit extends BaseData {

    public int interviewRemarkCount;

    public int getInterviewRemarkCount() {
        return interviewRemarkCount;
    }
}
