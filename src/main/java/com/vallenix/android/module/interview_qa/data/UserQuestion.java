/*
 * Ties one question to the user's answer and the teacher's correction for it, and writes all three
 * nested objects plus the question id to an Android Parcel. ExerciseDetail keeps a list of these,
 * so each entry's parcel format sits inside the exercise's format.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class UserQuestion extends BaseData implements Parcelable {

    public Question interviewQuestion;
    public int questionId;
    public CorrectionResult teacherQuestionCorrection;
    public UserAnswer userQuestionAnswer;

    public UserQuestion() {

    }

    public Question getInterviewQuestion() {
        return interviewQuestion;
    }

    public int getQuestionId() {
        return questionId;
    }

    public CorrectionResult getTeacherQuestionCorrection() {
        return teacherQuestionCorrection;
    }

    public UserAnswer getUserQuestionAnswer() {
        return userQuestionAnswer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any of the three nested objects may be null; writeParcelable records a null marker and
        // the matching readParcelable call in the constructor returns null for it.
        parcel.writeParcelable(interviewQuestion, i);
        parcel.writeInt(questionId);
        parcel.writeParcelable(teacherQuestionCorrection, i);
        parcel.writeParcelable(userQuestionAnswer, i);
    }

    public UserQuestion(Parcel in) {
        // Each nested object is read with its own class's loader in the order it was written:
        // question, id, correction, answer.
        this.interviewQuestion = in.readParcelable(Question.class.getClassLoader());
        this.questionId = in.readInt();
        this.teacherQuestionCorrection = in.readParcelable(CorrectionResult.class.getClassLoader());
        this.userQuestionAnswer = in.readParcelable(UserAnswer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserQuestion> CREATOR = new Creator<UserQuestion>() {
        @Override
        public UserQuestion createFromParcel(Parcel parcel) {
            return new UserQuestion(parcel);
        }

        @Override
        public UserQuestion[] newArray(int i) {
            return new UserQuestion[i];
        }
    };
}
