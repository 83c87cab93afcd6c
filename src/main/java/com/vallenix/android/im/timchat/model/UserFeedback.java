/*
 * Parcelable record of one user feedback entry: text content and a picture url, lecture, course
 * and room details, user identity and contact fields, start, end, created and updated values held
 * as longs, plus type and status codes. It can be built empty and filled field by field, or
 * rebuilt from a Parcel written by writeToParcel.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class UserFeedback extends BaseData implements Parcelable {

    /**
     * These are the values 0 and 1 for the type field; nothing in this class checks that type
     * holds one of them.
     */
    public static final int TYPE_USER_ACTION_LEAVE = 0;
    public static final int TYPE_USER_ACTION_ADVICE = 1;

    public String content;
    public long endDate;
    public long id;
    public long lectureId;
    public String lectureTitle;
    public String picUrl;
    public String roomNumber;
    public long startDate;
    public long userFeedbackCreatedTime;
    public long userFeedbackUpdatedTime;
    public String userName;
    public String userNickName;
    public String userPhone;
    /**
     * courseId is an int while the other ids are longs; the parcel code writes and reads it with
     * the int methods, and the two sides must stay paired.
     */
    public int courseId;
    public long userId;
    public int type;
    public int status;


    public int getCourseId() {
        return courseId;
    }

    public String getContent() {
        return content;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public long getLectureId() {
        return lectureId;
    }

    public String getLectureTitle() {
        return lectureTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUserFeedbackCreatedTime() {
        return userFeedbackCreatedTime;
    }

    public long getUserFeedbackUpdatedTime() {
        return userFeedbackUpdatedTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.content);
        out.writeLong(this.endDate);
        out.writeLong(this.id);
        out.writeLong(this.lectureId);
        out.writeString(this.lectureTitle);
        out.writeString(this.picUrl);
        out.writeString(this.roomNumber);
        out.writeLong(this.startDate);
        out.writeLong(this.userFeedbackCreatedTime);
        out.writeLong(this.userFeedbackUpdatedTime);
        out.writeString(this.userName);
        out.writeString(this.userNickName);
        out.writeString(this.userPhone);
        out.writeInt(this.courseId);
        out.writeLong(this.userId);
        out.writeInt(this.type);
        out.writeInt(this.status);
    }

    /**
     * Parcelable factory; each parcel is decoded by the Parcel constructor.
     */
    public static final Creator<UserFeedback> CREATOR = new Creator<UserFeedback>() {
        @Override
        public UserFeedback createFromParcel(Parcel in) {
            return new UserFeedback(in);
        }

        @Override
        public UserFeedback[] newArray(int size) {
            return new UserFeedback[size];
        }
    };

    public UserFeedback(Parcel in) {
        this.content = in.readString();
        this.endDate = in.readLong();
        this.id = in.readLong();
        this.lectureId = in.readLong();
        this.lectureTitle = in.readString();
        this.picUrl = in.readString();
        this.roomNumber = in.readString();
        this.startDate = in.readLong();
        this.userFeedbackCreatedTime = in.readLong();
        this.userFeedbackUpdatedTime = in.readLong();
        this.userName = in.readString();
        this.userNickName = in.readString();
        this.userPhone = in.readString();
        this.courseId = in.readInt();
        this.userId = in.readLong();
        this.type = in.readInt();
        this.status = in.readInt();
    }

    /**
     * The no-argument constructor leaves the numbers at 0 and the strings null, ready for the
     * public fields to be set directly.
     */
    public UserFeedback() {
    }
}
