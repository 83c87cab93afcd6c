package com.vallenix.android.business.question.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * An id/name pair with a status code that can travel in an Android Parcel. Values are flattened
 * field by field in writeToParcel, and CREATOR rebuilds them through the Parcel constructor.
 */
public class IdName extends BaseData implements Parcelable {

    public int id;
    public String name;
    /** What tapping the item opens, e.g. for keypoints 0 the keypoint page, 12 its analysis. */
    public int status;

    public IdName() {
    }

    /**
     * Leaves status at 0.
     */
    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in the exact order writeToParcel writes, id, name, then status; a field added to one
     * must be added to the other at the same position or values land in the wrong fields.
     */
    public IdName(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.status = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.status);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays when reading
     * a Parcel.
     */
    public static final Creator<IdName> CREATOR = new Creator<IdName>() {
        @Override
        public IdName createFromParcel(Parcel source) {
            return new IdName(source);
        }

        @Override
        public IdName[] newArray(int size) {
            return new IdName[size];
        }
    };
}
