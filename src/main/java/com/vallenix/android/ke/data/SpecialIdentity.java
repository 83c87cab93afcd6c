/*
 * Holds an icon and a jump path and can be passed through an Android Parcel. The two strings are
 * written and read back in the same order. The class declares no other constructor, so code can
 * build an instance only from a Parcel.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class SpecialIdentity extends BaseData implements Parcelable{
    public String icon;
    public String jumpPath;

    public SpecialIdentity(Parcel in) {
        this.icon = in.readString();
        this.jumpPath = in.readString();
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // icon must come before jumpPath so that the Parcel constructor reads each string into the
        // right field.
        dest.writeString(icon);
        dest.writeString(jumpPath);
    }

    public static final Parcelable.Creator<SpecialIdentity> CREATOR = new Parcelable.Creator<SpecialIdentity>() {
        @Override
        public SpecialIdentity createFromParcel(Parcel source) {
            return new SpecialIdentity(source);
        }

        @Override
        public SpecialIdentity[] newArray(int size) {
            return new SpecialIdentity[size];
        }
    };
}
