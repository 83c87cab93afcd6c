/*
 * Describes a course entry: id, names, prefix, status in two forms, and the province chosen for
 * it. It can be passed between Android components through a Parcel. filterDisplayedCourses keeps
 * only entries whose statusInt is not STATUS_HIDE. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.home.location.Location;

import java.util.LinkedList;
import java.util.List;

public class LectureCourse extends BaseData implements Parcelable {

    /**
     * STATUS_HIDE is the only statusInt value the filter drops. STATUS_SHOW and any other code,
     * known or not, are kept.
     */
    public static final int STATUS_HIDE = 0;
    public static final int STATUS_SHOW = 1;

    public int id;
    public String name;
    public String shortName;
    public String prefix;
    /**
     * Filtering looks only at statusInt; this string form plays no part in it.
     */
    public String status;

    public int statusInt;
    public Location selectProvince;
    /**
     * Leaves statusInt at 0, which equals STATUS_HIDE. A course built this way and never filled in
     * is dropped by filterDisplayedCourses.
     */
    public LectureCourse() {}

    // 过滤不展示的科目
    public static List<LectureCourse> filterDisplayedCourses(List<LectureCourse> courseList){
        // Returns a new list and leaves the input unchanged, keeping the input order. For statuses
        // [1, 0, 2] the result holds the first and third courses. A null list, or a null element
        // in it, throws NullPointerException.
        List<LectureCourse> filterList = new LinkedList<>();
        for(LectureCourse course : courseList){
            if (course.getStatusInt() != STATUS_HIDE) {
                filterList.add(course);
            }
        }
        return filterList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public Location getSelectProvince() {
        return selectProvince;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public void setSelectProvince(Location selectProvince) {
        this.selectProvince = selectProvince;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.prefix);
        dest.writeString(this.status);
        dest.writeInt(this.statusInt);
        dest.writeParcelable(this.selectProvince, flags);
    }

    public static final Parcelable.Creator<LectureCourse> CREATOR = new Parcelable.Creator<LectureCourse>() {
        @Override public LectureCourse createFromParcel(Parcel source) {
            return new LectureCourse(source);
        }

        @Override public LectureCourse[] newArray(int size) {
            return new LectureCourse[size];
        }
    };

    public LectureCourse(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.shortName = in.readString();
        this.prefix = in.readString();
        this.status = in.readString();
        this.statusInt = in.readInt();
        // Passing Location's class loader lets the Parcel find the Location class when it rebuilds
        // selectProvince.
        this.selectProvince = in.readParcelable(Location.class.getClassLoader());
    }
}
