/*
 * Records a user's answer to one question, with media, timestamp, exercise id, key id and a status
 * string, and writes them to an Android Parcel so the answer can be nested in a UserQuestion.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

public class UserAnswer extends BaseData implements Parcelable {

    /** 用户录音的文件 */
    public MediaMeta answerMedia;
    /** 用户作答时的时间戳 */
    public long answerTime;
    public long exerciseId;
    /** 主键id */
    public int id;
    /**
     * This status is a String, unlike the int status codes on ExerciseDetail, so those int
     * constants do not apply to it directly.
     */
    public String status;

    public UserAnswer() {

    }

    public MediaMeta getAnswerMedia() {
        return answerMedia;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // answerMedia is written first and may be null; the Parcel constructor reads it first with
        // MediaMeta's class loader, then reads the four plain values in the same order.
        parcel.writeParcelable(this.answerMedia, i);
        parcel.writeLong(this.answerTime);
        parcel.writeLong(this.exerciseId);
        parcel.writeInt(this.id);
        parcel.writeString(this.status);
    }

    public UserAnswer(Parcel in) {
        this.answerMedia = in.readParcelable(MediaMeta.class.getClassLoader());
        this.answerTime = in.readLong();
        this.exerciseId = in.readLong();
        this.id = in.readInt();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAnswer> CREATOR = new Creator<UserAnswer>() {
        @Override
        public UserAnswer createFromParcel(Parcel parcel) {
            return new UserAnswer(parcel);
        }

        @Override
        public UserAnswer[] newArray(int i) {
            return new UserAnswer[i];
        }
    };
}
