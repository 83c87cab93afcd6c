/*
 * Describes a user's interview practice exercise: its quiz, the ordered list of per-question
 * records, the assigned teacher, timing values and a status code, and serializes all of it into an
 * Android Parcel. The per-question list is the main content; getQuestion and getQuestionNum index
 * into it, while the nested quiz, question, answer and correction objects are each parceled by
 * their own classes. Status and bizType are plain ints compared against the constants declared
 * here, and the setters let callers update status, business type and remaining time after loading.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ExerciseDetail extends BaseData implements Parcelable {

    /**
     * Status codes held in status. They are not contiguous: the expired state is -10 while the
     * others run 0 through 7, so code that uses the status as an index or range must handle the
     * negative value separately.
     */
    public static final int STATUS_STUDENT_EXERCISE_NOT_ANSWER = 0;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERING = 1;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_UPLOADING = 2;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_NOT_CORRECT = 3;
    public static final int STATUS_STUDENT_EXERCISE_CORRECTED = 4;
    public static final int STATUS_STUDENT_EXERCISE_ANSWER_TRANSCODING = 5;
    public static final int STATUS_STUDENT_EXERCISE_UPLOAD_SUCCESS = 6;
    public static final int STATUS_STUDENT_EXERCISE_DISTRIBUTING_TEACHER = 7;
    public static final int STATUS_STUDENT_EXERCISE_EXPIRED = -10;

    /**
     * Values that bizType is compared against; no other business type values are declared here.
     */
    public static final int BIZ_TYPE_KE = 1;
    public static final int BIZ_TYPE_TIKU = 2;

    public long exerciseId;
    public float innerScore;
    public long answerTime;
    public int bizType;
    public boolean canApplyRemark;
    public boolean canUserComment;
    public boolean hasUserComment;
    public int courseId;
    public Teacher qaTeacher;
    // 已经作答过的题目的数量
    public int currentAnsweredQuestionNum;
    public int id;
    public InterviewQAQuiz interviewQuiz;
    public long remainTime;
    public long showTime;
    public long remainCorrectTime;
    public int status;
    public int userId;
    public List<UserQuestion> userInterviewQuestions;
    public int createMode;

    public ExerciseDetail() {

    }

    public long getAnswerTime() {
        return answerTime;
    }

    public int getBizType() {
        return bizType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCreateMode() {
        return createMode;
    }

    public int getCurrentAnsweredQuestionNum() {
        return currentAnsweredQuestionNum;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getId() {
        return id;
    }

    public float getInnerScore() {
        return innerScore;
    }

    public InterviewQAQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    public Teacher getQATeacher() {
        return qaTeacher;
    }

    /**
     * Throws when userInterviewQuestions is null or idx lies outside 0 to getQuestionNum() minus
     * one, unlike getQuestionNum, which treats a null list as empty; bound idx by getQuestionNum
     * first.
     */
    public UserQuestion getQuestion(int idx) {
        return userInterviewQuestions.get(idx);
    }

    /**
     * A null list counts as zero questions, so loops bounded by this value never touch a missing
     * list.
     */
    public int getQuestionNum() {
        if (userInterviewQuestions == null) {
            return 0;
        }
        return userInterviewQuestions.size();
    }

    public long getRemainCorrectTime() {
        return remainCorrectTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public List<UserQuestion> getUserInterviewQuestions() {
        return userInterviewQuestions;
    }

    public boolean isCanApplyRemark() {
        return canApplyRemark;
    }

    public boolean isCanUserComment() {
        return canUserComment;
    }

    public boolean isHasUserComment() {
        return hasUserComment;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(exerciseId);
        parcel.writeFloat(innerScore);
        parcel.writeLong(answerTime);
        parcel.writeInt(bizType);
        // Booleans go in as single bytes, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(canApplyRemark ? (byte)1 : (byte)0);
        parcel.writeByte(canUserComment ? (byte)1 : (byte)0);
        parcel.writeByte(hasUserComment ? (byte)1 : (byte)0);
        parcel.writeInt(courseId);
        // writeParcelable also records the nested object's class name, which is why the reader
        // passes a class loader able to find Teacher and InterviewQAQuiz.
        parcel.writeParcelable(qaTeacher, i);
        parcel.writeInt(currentAnsweredQuestionNum);
        parcel.writeInt(id);
        parcel.writeParcelable(interviewQuiz, i);
        parcel.writeLong(remainTime);
        parcel.writeLong(showTime);
        parcel.writeLong(remainCorrectTime);
        parcel.writeInt(status);
        parcel.writeInt(userId);
        // Last of the 18 values written; the Parcel constructor must read these same values in
        // exactly this order.
        parcel.writeTypedList(userInterviewQuestions);
    }

    public ExerciseDetail(Parcel in) {
        this.exerciseId = in.readLong();
        this.innerScore = in.readFloat();
        this.answerTime = in.readLong();
        this.bizType = in.readInt();
        this.canApplyRemark = in.readByte() != 0;
        this.canUserComment = in.readByte() != 0;
        this.hasUserComment = in.readByte() != 0;
        this.courseId = in.readInt();
        this.qaTeacher = in.readParcelable(Teacher.class.getClassLoader());
        this.currentAnsweredQuestionNum = in.readInt();
        this.id = in.readInt();
        this.interviewQuiz = in.readParcelable(InterviewQAQuiz.class.getClassLoader());
        this.remainTime = in.readLong();
        this.showTime = in.readLong();
        this.remainCorrectTime = in.readLong();
        this.status = in.readInt();
        this.userId = in.readInt();
        // createTypedArrayList rebuilds each entry through UserQuestion.CREATOR and returns null
        // when a null list was written.
        this.userInterviewQuestions = in.createTypedArrayList(UserQuestion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExerciseDetail> CREATOR = new Creator<ExerciseDetail>() {
        @Override
        public ExerciseDetail createFromParcel(Parcel parcel) {
            return new ExerciseDetail(parcel);
        }

        @Override
        public ExerciseDetail[] newArray(int i) {
            return new ExerciseDetail[i];
        }
    };
}
