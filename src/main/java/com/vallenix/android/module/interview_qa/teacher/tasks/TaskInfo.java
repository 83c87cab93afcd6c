/*
 * One entry of the paged remark-corrections response, with a getter for every field except
 * confirmed.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.interview_qa.data.InterviewQAQuiz;

public class TaskInfo extends BaseData {
    public float commentScore;
    public long exerciseId;
    public InterviewQAQuiz interviewQuiz;
    public long receiveTime;
    public long remainCorrectTime;
    public String status;
    public Student student;
    public boolean hasComment;
    /**
     * The activity writes this directly: it is set from the confirm response, or to false after an
     * error. bindInfo reads it to choose the button's state and background.
     */
    public boolean confirmed;

    public float getCommentScore() {
        return this.commentScore;
    }

    public long getExerciseId() {
        return this.exerciseId;
    }

    public InterviewQAQuiz getInterviewQuiz() {
        return this.interviewQuiz;
    }

    public long getReceiveTime() {
        return this.receiveTime;
    }

    public long getRemainCorrectTime() {
        return this.remainCorrectTime;
    }

    public String getStatus() {
        return this.status;
    }

    public Student getStudent() {
        return this.student;
    }

    public boolean isHasComment() {
        return this.hasComment;
    }
}
