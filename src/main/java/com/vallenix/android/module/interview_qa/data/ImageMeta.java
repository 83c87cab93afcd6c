/*
 * Holds an image's resource id and URL and writes both strings to an Android Parcel, the form in
 * which correction results carry their image comments.
 */
package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class ImageMeta extends BaseData implements Parcelable {
    public String recourseId;
    public String url;

    public ImageMeta() {

    }

    public String getRecourseId() {
        return recourseId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the two strings back in this order, so swapping them here
        // would silently swap the values.
        parcel.writeString(this.recourseId);
        parcel.writeString(this.url);
    }

    public ImageMeta(Parcel in) {
        this.recourseId = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageMeta> CREATOR = new Creator<ImageMeta>() {
        @Override
        public ImageMeta createFromParcel(Parcel source) {
            return new ImageMeta(source);
        }

        @Override
        public ImageMeta[] newArray(int size) {
            return new ImageMeta[size];
        }
    };
}
