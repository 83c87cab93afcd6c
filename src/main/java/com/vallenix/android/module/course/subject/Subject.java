/*
 * Lets a subject tree travel through an Android Parcel: the Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and the children go out as a typed list and come
 * back through the same CREATOR, so a whole subtree crosses recursively. Equality and hashing rest
 * on id alone, so the same id found twice in a tree counts as one entry in a set.
 */
package com.vallenix.android.module.course.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the candidate list: a subject group with its course sets as children, or a course
 * set itself (appItemVO holds the course set, its lecture course set and icon).
 */
public class Subject extends BaseData implements Parcelable {

    /**
     * Builds each Subject through the Parcel constructor; that constructor also passes this object
     * back in to rebuild the nested children.
     */
    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    public int id;
    public String name;
    public AppItem appItemVO;
    public List<Subject> children;

    public Subject() {
    }

    public Subject(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.appItemVO = in.readParcelable(AppItem.class.getClassLoader());
        // Read order id, name, item, children must stay the same as in writeToParcel, or each
        // field would be read from another field's bytes.
        this.children = in.createTypedArrayList(CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AppItem getAppItemVO() {
        return appItemVO;
    }

    public List<Subject> getChildren() {
        // A null field yields a fresh empty list each time, so anything added to that returned
        // list is not kept on the subject.
        return children == null ? new ArrayList<>() : children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Subject)) {
            return false;
        }
        // Two subjects with the same id are equal even when their names or children differ, and
        // hashCode returns that id so hash sets agree.
        return id == ((Subject) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.appItemVO, flags);
        dest.writeTypedList(this.children);
    }
}
