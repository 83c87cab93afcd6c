/*
 * Holds one comment on a live lecture and lets it move between Android components as a Parcelable.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the six
 * fields in the same order and with the same types. CREATOR is the factory Android uses to rebuild
 * single instances and arrays from a Parcel.
 */
package com.vallenix.android.ke.lecture.xianxiaservice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 直播评论
 */
public class LectureComment extends BaseData implements Parcelable {
    public int id;
    public int courseId;
    /**
     * 直播ID
     */
    public long lectureId;
    /**
     * 评论用户ID
     */
    public int userId;
    /**
     * 评论内容
     */
    public String comment;
    /**
     * 创建评论时间
     */
    public long createdTime;

    public LectureComment(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, courseId, lectureId,
     * userId, comment, createdTime. A new field must go at the same position in both methods, or
     * every later value is read from the wrong bytes.
     */
    public LectureComment(Parcel in) {
        id = in.readInt();
        courseId = in.readInt();
        lectureId = in.readLong();
        userId = in.readInt();
        comment = in.readString();
        createdTime = in.readLong();
    }

    /**
     * Android's Parcelable mechanism looks up a public static field with exactly this name to
     * recreate objects.
     */
    public static final Creator<LectureComment> CREATOR = new Creator<LectureComment>() {
        @Override
        public LectureComment createFromParcel(Parcel in) {
            return new LectureComment(in);
        }

        @Override
        public LectureComment[] newArray(int size) {
            return new LectureComment[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public int getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(courseId);
        dest.writeLong(lectureId);
        dest.writeInt(userId);
        // writeString accepts null, so a comment that was never set comes back as null after
        // unparceling.
        dest.writeString(comment);
        dest.writeLong(createdTime);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }
}
