/*
 * Holds one day's remark task as read from the data, with userStatus returned unchecked against
 * the codes in the class comment. It also holds dayTime, which the client fills through
 * setDayTime; transient keeps dayTime out of Java serialization of the task.
 */
package com.vallenix.android.module.interview_qa.home;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.interview_qa.data.InterviewQAQuiz;

/**
 * One day's remark task of an interview remark product. userStatus: 0 not started, 5 unfinished,
 * 10 waiting for correction, 20 corrected, 25 expired.
 */
public class InterviewRemarkTask extends BaseData {

    public int userStatus;
    public String kePrefix;
    public InterviewRemarkExercise taskDetail;
    /** The day this task was listed under; set by the client, not sent by the server. */
    public transient long dayTime;

    public int getUserStatus() {
        return userStatus;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    /**
     * The exercise is returned typed as BaseData, so reaching userInterviewExerciseId or quiz
     * needs a cast or the public taskDetail field.
     */
    public BaseData getTaskDetail() {
        return taskDetail;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** The mock interview exercise a task asks for. */
    public static class InterviewRemarkExercise extends BaseData {
        public long userInterviewExerciseId;
        public InterviewQAQuiz quiz;

        public long getUserInterviewExerciseId() {
            return userInterviewExerciseId;
        }

        public InterviewQAQuiz getQuiz() {
            return quiz;
        }
    }
}
