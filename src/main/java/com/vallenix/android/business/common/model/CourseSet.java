/*
 * Parcelable holder of a course set's id, prefix, name and two flags, so it can be passed through
 * an Android Parcel. `writeToParcel` and the Parcel constructor must keep the same field order:
 * one int, two strings, then two bytes.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course set (exam category such as "shenlun") with its quizzes and courses.
 */
public class CourseSet implements Parcelable {
    public int id;
    public String prefix;
    public String name;
    public boolean multiQuiz;
    public boolean multiCourse;

    public CourseSet() {
    }

    /**
     * Reads the fields in exactly the order `writeToParcel` wrote them. Adding a field means
     * adding it at the same position in both methods.
     */
    public CourseSet(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
        this.name = in.readString();
        // Each boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        this.multiQuiz = in.readByte() != 0;
        this.multiCourse = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMultiQuiz() {
        return multiQuiz;
    }

    public boolean isMultiCourse() {
        return multiCourse;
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
        dest.writeByte((byte) (this.multiQuiz ? 1 : 0));
        dest.writeByte((byte) (this.multiCourse ? 1 : 0));
    }

    public static final Creator<CourseSet> CREATOR = new Creator<CourseSet>() {
        @Override
        public CourseSet createFromParcel(Parcel source) {
            return new CourseSet(source);
        }

        @Override
        public CourseSet[] newArray(int size) {
            return new CourseSet[size];
        }
    };
}
