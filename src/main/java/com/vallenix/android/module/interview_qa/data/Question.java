/*
 * Describes one interview question: its text, numbering, quiz id, optional reading audio, a time
 * limit and three tiku-prefixed references. It writes them to an Android Parcel so the question
 * can travel inside a UserQuestion. setReadingAudio is the only mutator and lets callers attach or
 * replace the audio after loading.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

public class Question extends BaseData implements Parcelable {

    public String content;
    public int id;
    public int number;
    public int quizId;
    public MediaMeta readingAudio;
    public long limitTime;
    public int tikuQuestionId;
    public int tikuCourseId;
    public String tikuPrefix;

    public Question() {

    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public int getNumber() {
        return number;
    }

    public int getQuizId() {
        return quizId;
    }

    public MediaMeta getReadingAudio() {
        return readingAudio;
    }

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }

    public void setReadingAudio(MediaMeta readingAudio) {
        this.readingAudio = readingAudio;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order starts with the two tiku ids instead of following declaration order;
        // what matters is that the Parcel constructor reads exactly this sequence, which it does.
        parcel.writeInt(tikuCourseId);
        parcel.writeInt(tikuQuestionId);
        parcel.writeString(content);
        parcel.writeInt(id);
        parcel.writeInt(number);
        parcel.writeInt(quizId);
        // readingAudio may be null; writeParcelable stores a null marker and the reader gets null
        // back, so callers of getReadingAudio must check for it.
        parcel.writeParcelable(readingAudio, i);
        parcel.writeLong(limitTime);
        parcel.writeString(tikuPrefix);
    }

    public Question(Parcel in) {
        this.tikuCourseId = in.readInt();
        this.tikuQuestionId = in.readInt();
        this.content = in.readString();
        this.id = in.readInt();
        this.number = in.readInt();
        this.quizId = in.readInt();
        this.readingAudio = in.readParcelable(MediaMeta.class.getClassLoader());
        this.limitTime = in.readLong();
        this.tikuPrefix = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel parcel) {
            return new Question(parcel);
        }

        @Override
        public Question[] newArray(int i) {
            return new Question[i];
        }
    };
}
