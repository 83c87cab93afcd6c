/*
 * Holds one teacher correction for a question, with text, image and audio parts, and flattens it
 * into an Android Parcel so it can travel nested inside the per-question records. The write method
 * and the Parcel constructor must handle the seven fields in the same order, since Parcel values
 * carry no names.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CorrectionResult extends BaseData implements Parcelable {

    public long exerciseId;
    /** 主键id */
    public int id;
    /** 题目id */
    public int questionId;
    /** 文字批改 */
    public String textComment;
    public long correctTime;
    /** 图片批改 */
    public List<ImageMeta> imageComments;
    /** 音频批改 */
    public List<AudioComment> audioComments;

    public CorrectionResult() {

    }

    public List<AudioComment> getAudioComments() {
        return audioComments;
    }

    public long getCorrectTime() {
        return correctTime;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getId() {
        return id;
    }

    public List<ImageMeta> getImageComments() {
        return imageComments;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTextComment() {
        return textComment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(exerciseId);
        parcel.writeInt(id);
        parcel.writeInt(questionId);
        parcel.writeString(textComment);
        parcel.writeLong(correctTime);
        // writeTypedList accepts a null list and records it as such, so createTypedArrayList
        // returns null again on the reading side; each element is written through its own
        // writeToParcel.
        parcel.writeTypedList(imageComments);
        parcel.writeTypedList(audioComments);
    }

    public CorrectionResult(Parcel in) {
        this.exerciseId = in.readLong();
        this.id = in.readInt();
        this.questionId = in.readInt();
        this.textComment = in.readString();
        this.correctTime = in.readLong();
        // The CREATOR of each element type rebuilds the entries, so ImageMeta and AudioComment
        // must keep their own write and read orders in step as well.
        this.imageComments = in.createTypedArrayList(ImageMeta.CREATOR);
        this.audioComments = in.createTypedArrayList(AudioComment.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorrectionResult> CREATOR = new Creator<CorrectionResult>() {
        @Override
        public CorrectionResult createFromParcel(Parcel parcel) {
            return new CorrectionResult(parcel);
        }

        @Override
        public CorrectionResult[] newArray(int i) {
            return new CorrectionResult[i];
        }
    };
}
