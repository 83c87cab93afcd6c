/*
 * Extends the parent media metadata with an upload media id and carries it through Android Parcel
 * serialization by appending that one string after the parent's fields.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;

import com.vallenix.android.business.ke.data.MediaMeta;

public class AudioComment extends MediaMeta {
    public String uploadMediaId;

    public AudioComment() {
        super();

    }

    public String getUploadMediaId() {
        return uploadMediaId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent's fields are written first and the id last, and the Parcel constructor reads
        // them in the same order, so reordering either side would shift every later value.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.uploadMediaId);
    }

    public AudioComment(Parcel in) {
        super(in);
        this.uploadMediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioComment> CREATOR = new Creator<AudioComment>() {
        @Override
        public AudioComment createFromParcel(Parcel source) {
            return new AudioComment(source);
        }

        @Override
        public AudioComment[] newArray(int size) {
            return new AudioComment[size];
        }
    };
}
