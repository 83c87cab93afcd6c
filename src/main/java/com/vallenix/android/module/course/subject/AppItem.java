/*
 * Holds one catalog item: its course set, an optional live-course counterpart that arrives under
 * the liveConfigItem JSON key, and an icon string. It also travels between Android components as a
 * Parcelable. CREATOR rebuilds it through the Parcel constructor.
 */
package com.vallenix.android.module.course.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.KeCourseSet;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class AppItem extends BaseData implements Parcelable {

    public static final Creator<AppItem> CREATOR = new Creator<AppItem>() {
        @Override
        public AppItem createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return new AppItem[size];
        }
    };

    public String icon;
    public CourseSet courseSet;
    @SerializedName("liveConfigItem")
    public KeCourseSet keCourseSet;

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public String getIcon() {
        return icon;
    }

    public KeCourseSet getKeCourseSet() {
        return keCourseSet;
    }

    public AppItem() {
    }

    /**
     * The read order must match writeToParcel exactly (course set, then live course set, then
     * icon), or the values land in the wrong fields; changing one side means changing the other.
     */
    public AppItem(Parcel in) {
        this.courseSet = in.readParcelable(CourseSet.class.getClassLoader());
        this.keCourseSet = in.readParcelable(KeCourseSet.class.getClassLoader());
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.courseSet, flags);
        dest.writeParcelable(this.keCourseSet, flags);
        dest.writeString(this.icon);
    }
}
