/*
 * Holds the quiz definition behind an exercise: title, description, two media references, start
 * and end times, a time value and a question count. It writes them to an Android Parcel so the
 * exercise detail can carry the quiz inside its own parcel.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

public class InterviewQAQuiz extends BaseData implements Parcelable {

    /**
     * Either media field may be null; writeParcelable records a null marker for it and
     * readParcelable returns null.
     */
    public MediaMeta attentionMedia;
    public MediaMeta backgroundVideo;
    public String desc;
    public long endTime;
    public int examTimeMils;
    public int id;
    public long startTime;
    public String title;
    public int totalQuestionNum;

    public InterviewQAQuiz() {

    }

    public MediaMeta getAttentionMedia() {
        return attentionMedia;
    }

    public MediaMeta getBackgroundVideo() {
        return backgroundVideo;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getExamTimeMils() {
        return examTimeMils;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both media objects are parceled through their own writeToParcel along with their class
        // names, so the reader supplies MediaMeta's class loader; all nine values must be read
        // back in this order.
        parcel.writeParcelable(this.attentionMedia, i);
        parcel.writeParcelable(this.backgroundVideo, i);
        parcel.writeString(this.desc);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.examTimeMils);
        parcel.writeInt(this.id);
        parcel.writeLong(this.startTime);
        parcel.writeString(this.title);
        parcel.writeInt(this.totalQuestionNum);
    }

    public InterviewQAQuiz(Parcel in) {
        // Reads the same nine values in the order writeToParcel put them, so any new field has to
        // be added at matching positions on both sides.
        this.attentionMedia = in.readParcelable(MediaMeta.class.getClassLoader());
        this.backgroundVideo = in.readParcelable(MediaMeta.class.getClassLoader());
        this.desc = in.readString();
        this.endTime = in.readLong();
        this.examTimeMils = in.readInt();
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.title = in.readString();
        this.totalQuestionNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InterviewQAQuiz> CREATOR = new Creator<InterviewQAQuiz>() {
        @Override
        public InterviewQAQuiz createFromParcel(Parcel parcel) {
            return new InterviewQAQuiz(parcel);
        }

        @Override
        public InterviewQAQuiz[] newArray(int i) {
            return new InterviewQAQuiz[i];
        }
    };
}
