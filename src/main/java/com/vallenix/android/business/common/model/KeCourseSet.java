/*
 * Course category data that can be parsed as BaseData and carried through a Parcel. Identity rests
 * on id and prefix only, so two instances with different names are equal and hash alike. The
 * Parcel constructor reads the int and two strings in the order `writeToParcel` writes them.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 课程所属的考试类别，prefix 用于拼接课程接口地址。
 */
public class KeCourseSet extends BaseData implements Parcelable {
    public int id;
    public String prefix;
    public String name;

    public KeCourseSet() {
    }

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeCourseSet)) {
            return false;
        }
        KeCourseSet that = (KeCourseSet) o;
        return id == that.id && (prefix == null ? that.prefix == null : prefix.equals(that.prefix));
    }

    @Override
    public int hashCode() {
        return 31 * id + (prefix == null ? 0 : prefix.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.prefix);
        dest.writeString(this.name);
    }

    protected KeCourseSet(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
        this.name = in.readString();
    }

    public static final Creator<KeCourseSet> CREATOR = new Creator<KeCourseSet>() {
        @Override
        public KeCourseSet createFromParcel(Parcel source) {
            return new KeCourseSet(source);
        }

        @Override
        public KeCourseSet[] newArray(int size) {
            return new KeCourseSet[size];
        }
    };
}
