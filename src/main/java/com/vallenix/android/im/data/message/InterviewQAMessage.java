/*
 * Pairs an SDK message with decoded interview-practice data and turns the exercise status into a
 * short action label.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMMessage;

public class InterviewQAMessage extends Message {

    public InterviewQAInfo interviewQAInfo;

    public InterviewQAMessage(TIMMessage msg, InterviewQAInfo interviewQAInfo, int type) {
        this.timMessage = msg;
        this.interviewQAInfo = interviewQAInfo;
        this.type = type;
    }

    public InterviewQAInfo getInterviewQAInfo() {
        return interviewQAInfo;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // Corrected (4) and answered-but-not-corrected (3) get their own labels; every other
        // status, including not answered and expired, gets one of two labels chosen by whether the
        // environment value is 101. Missing data gives empty text.
        if (interviewQAInfo != null) {
            if (interviewQAInfo.getStatus() == InterviewQAInfo.STATUS_STUDENT_EXERCISE_CORRECTED) {
                return "查看批改";
            }
            if (interviewQAInfo.getStatus() == InterviewQAInfo.STATUS_STUDENT_EXERCISE_ANSWERED_NOT_CORRECT) {
                return "等待批改";
            }
            if (IMLogic.getInstance().getEnvironment() == 101) {
                return "等待作答";
            } else {
                return "开始作答";
            }
        }
        return "";
    }
}
