/*
 * Wraps a single route image url and makes it Parcelable, so it can travel in Intents and Bundles.
 */
package com.vallenix.android.module.studyroom.home.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class WayImage extends BaseData implements Parcelable {
    public String url;

    /**
     * Reads exactly the one string that writeToParcel writes. The two must keep the same order if
     * fields are added.
     */
    public WayImage(Parcel parcel) {
        url = parcel.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    /**
     * Android uses CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<WayImage> CREATOR = new Creator<WayImage>() {
        @Override
        public WayImage createFromParcel(Parcel parcel) {
            return new WayImage(parcel);
        }

        @Override
        public WayImage[] newArray(int size) {
            return new WayImage[size];
        }
    };
}
