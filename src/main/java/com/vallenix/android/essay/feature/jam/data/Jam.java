/*
 * Holds one jam's details as parsed from server data and carries them between Android components
 * through a Parcel. The public fields are filled directly or through the setters. The getters only
 * return them, except hasMemberReport, which turns an integer flag into a boolean. Parceling
 * depends on writeToParcel and the Parcel constructor walking the fields in the same sequence,
 * which differs from their declaration order, and CREATOR routes platform unparceling to that
 * constructor.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.data.BaseData;

public class Jam extends BaseData implements Parcelable {

    public int id;
    public String subject;
    public long startTime;
    public long endTime;
    public String desc;
    public IdName jamLabel;
    public String enrollShareText;
    public String jamDesc;
    public String jamDescWithLink;
    public String popTipText;
    public String awardDesc;
    public int fullMark;
    public int enrollMode;
    public String mobileDesc;
    public int headJamId;
    public int gradeType;
    public int memberReportFlag;

    // 过了考试开始时间后, 还可以进入考试的时间
    public static long LATE_TIME = 30 * 60 * 1000;

    // 考试开始前多少 ms, 可以拉取预览题目
    public static long PREVIEW_QUESTION_TIME = 5 * 60 * 1000;

    public Jam(){}

    public String getAwardDesc() {
        return awardDesc;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public String getEnrollShareText() {
        return enrollShareText;
    }

    public int getFullMark() {
        return fullMark;
    }

    public int getHeadJamId() {
        return headJamId;
    }

    public int getId() {
        return id;
    }

    public String getJamDesc() {
        return jamDesc;
    }

    public String getJamDescWithLink() {
        return jamDescWithLink;
    }

    public IdName getJamLabel() {
        return jamLabel;
    }
    public String getMobileDesc() {
        return mobileDesc;
    }

    public String getPopTipText() {
        return popTipText;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }
    /**
     * Only a strictly positive memberReportFlag counts as true, so 0 (the int default) and any
     * negative value give false.
     */
    public boolean hasMemberReport() {
        return memberReportFlag > 0;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public void setEnrollShareText(String enrollShareText) {
        this.enrollShareText = enrollShareText;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public void setHeadJamId(int headJamId) {
        this.headJamId = headJamId;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setJamDesc(String jamDesc) {
        this.jamDesc = jamDesc;
    }
    public void setJamDescWithLink(String jamDescWithLink) {
        this.jamDescWithLink = jamDescWithLink;
    }
    public void setJamLabel(IdName jamLabel) {
        this.jamLabel = jamLabel;
    }

    public void setMobileDesc(String mobileDesc) {
        this.mobileDesc = mobileDesc;
    }

    public void setPopTipText(String popTipText) {
        this.popTipText = popTipText;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written here, and the Parcel constructor must read each one back with the
        // same type at the same position. A new field has to be added at the same place in both,
        // otherwise each later read picks up the bytes of a different field.
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.desc);
        dest.writeString(this.subject);
        dest.writeString(this.jamDesc);
        dest.writeString(this.jamDescWithLink);
        dest.writeString(this.popTipText);
        dest.writeString(this.awardDesc);
        // jamLabel is written as a nested Parcelable, so IdName has to implement Parcelable. A
        // null label is written as null and read back as null.
        dest.writeParcelable(this.jamLabel, flags);
        dest.writeInt(this.fullMark);
        dest.writeInt(this.enrollMode);
        dest.writeInt(this.headJamId);
        dest.writeInt(this.gradeType);
        dest.writeString(this.mobileDesc);
        dest.writeString(this.enrollShareText);
        dest.writeInt(this.memberReportFlag);
    }

    /**
     * Rebuilds a Jam from a parcel laid out by writeToParcel. The layout carries no version, so a
     * parcel written with a different field list would put values into the wrong fields.
     */
    public Jam(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.desc = in.readString();
        this.subject = in.readString();
        this.jamDesc = in.readString();
        this.jamDescWithLink = in.readString();
        this.popTipText = in.readString();
        this.awardDesc = in.readString();
        // Uses IdName's class loader so the nested label's class can be resolved when the parcel
        // is read.
        this.jamLabel = in.readParcelable(IdName.class.getClassLoader());
        this.fullMark = in.readInt();
        this.enrollMode = in.readInt();
        this.headJamId = in.readInt();
        this.gradeType = in.readInt();
        this.mobileDesc = in.readString();
        this.enrollShareText = in.readString();
        this.memberReportFlag = in.readInt();
    }

    /**
     * The platform looks up this static CREATOR when unparceling a Jam, including one nested in
     * lists or other parcelables. newArray only allocates an array of nulls.
     */
    public static final Creator<Jam> CREATOR = new Creator<Jam>() {
        @Override
        public Jam createFromParcel(Parcel source) {
            return new Jam(source);
        }

        @Override
        public Jam[] newArray(int size) {
            return new Jam[size];
        }
    };
}
