/*
 * Holds one exam season record (course, id, name, label) and lets Android pass it between
 * components by writing its fields to a Parcel and reading them back in the same order.
 */
package com.vallenix.android.business.ke;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class ExamSeason extends BaseData implements Parcelable {
    public static final Parcelable.Creator<ExamSeason> CREATOR = new Parcelable.Creator<ExamSeason>() {
        @Override
        public ExamSeason createFromParcel(Parcel source) {
            return new ExamSeason(source);
        }

        @Override
        public ExamSeason[] newArray(int size) {
            return new ExamSeason[size];
        }
    };
    public int courseId;
    public int id;
    public String name;
    public int labelId;

    public int getLabelId() {
        return labelId;
    }

    public ExamSeason() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, courseId, name, labelId, which is not the order the fields are
        // declared in; the Parcel constructor must read in exactly this order or values land in
        // the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.courseId);
        dest.writeString(this.name);
        dest.writeInt(this.labelId);
    }

    public ExamSeason(Parcel in) {
        this.id = in.readInt();
        this.courseId = in.readInt();
        this.name = in.readString();
        this.labelId = in.readInt();
    }
}
