/*
 * Summarizes a lecture set with the same kind of data as LectureSPUSummary and can also travel
 * through an Android Parcel. writeToParcel writes 15 of the 19 fields, and the Parcel constructor
 * reads them back in the same order and types. discounts, contentHighlights, explanation and
 * specialIdentities are not part of that sequence, so they are null in any instance rebuilt from a
 * Parcel. Any field that must survive the trip has to be added at the same position on both sides.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LectureSet extends BaseData implements Parcelable{
    public long id;
    public String title;
    public String tag;
    public int studentLimit;
    public int studentCount;
    public float floorPrice;
    public float topPrice;
    public int saleStatus;
    public long classStartTime;
    public long classStopTime;
    public long startSaleTime;
    public long stopSaleTime;
    public List<Teacher> teachers;
    public List<Lecture.Discount> discounts;
    public List<Highlight> contentHighlights;
    public String explanation;
    /**
     * Gson maps the JSON key hasAudition onto this field, so the JSON name differs from the Java
     * name canAudition.
     */
    @SerializedName("hasAudition")
    public boolean canAudition;
    public String promotionSlogan;
    public List<SpecialIdentity> specialIdentities;

    /**
     * Leaves every list null, every number zero and canAudition false until the fields are set.
     */
    public LectureSet() {}

    public long getClassStartTime() {
        return classStartTime;
    }

    public long getClassStopTime() {
        return classStopTime;
    }

    public List<Highlight> getContentHighlights() {
        return contentHighlights;
    }

    public List<Lecture.Discount> getDiscounts() {
        return discounts;
    }

    public String getExplanation() {
        return explanation;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public long getId() {
        return id;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public List<SpecialIdentity> getSpecialIdentities() {
        return specialIdentities;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public String getTag() {
        return tag;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public boolean isCanAudition() {
        return canAudition;
    }

    /**
     * Lets saleStatus change after the object is loaded. The Parcel methods carry the new value
     * along with the rest.
     */
    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.tag);
        dest.writeInt(this.studentLimit);
        dest.writeInt(this.studentCount);
        dest.writeFloat(this.floorPrice);
        dest.writeFloat(this.topPrice);
        dest.writeInt(this.saleStatus);
        dest.writeLong(this.classStartTime);
        dest.writeLong(this.classStopTime);
        dest.writeLong(this.startSaleTime);
        dest.writeLong(this.stopSaleTime);
        // Teacher must be Parcelable for writeTypedList, which pairs with
        // createTypedArrayList(Teacher.CREATOR) in the reader. A null list is written as a marker
        // and read back as null.
        dest.writeTypedList(this.teachers);
        // Parcel gets the boolean as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.canAudition ? (byte) 1 : (byte) 0);
        dest.writeString(this.promotionSlogan);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The four fields that are not
     * written stay at their default of null.
     */
    public LectureSet(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.tag = in.readString();
        this.studentLimit = in.readInt();
        this.studentCount = in.readInt();
        this.floorPrice = in.readFloat();
        this.topPrice = in.readFloat();
        this.saleStatus = in.readInt();
        this.classStartTime = in.readLong();
        this.classStopTime = in.readLong();
        this.startSaleTime = in.readLong();
        this.stopSaleTime = in.readLong();
        // Rebuilds the teacher list as an ArrayList through Teacher.CREATOR, matching
        // writeTypedList above.
        this.teachers = in.createTypedArrayList(Teacher.CREATOR);
        this.canAudition = in.readByte() != 0;
        this.promotionSlogan = in.readString();
    }

    public static final Parcelable.Creator<LectureSet> CREATOR = new Parcelable.Creator<LectureSet>() {
        @Override
        public LectureSet createFromParcel(Parcel source) {
            return new LectureSet(source);
        }

        @Override
        public LectureSet[] newArray(int size) {
            return new LectureSet[size];
        }
    };
}
