/*
 * Parcelable registration details for an offline class: a status code, start and end times, and an
 * address. Only `registerStatus` has a setter, so the client can change the status locally while
 * the other fields keep the loaded values.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 线下课报名信息。
 */
public class LectureOfflineInfo extends BaseData implements Parcelable {
    public int registerStatus;
    public long registerStartTime;
    public long registerEndTime;
    public String registerAddress;

    public LectureOfflineInfo() {
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public long getRegisterStartTime() {
        return registerStartTime;
    }

    public long getRegisterEndTime() {
        return registerEndTime;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, long, long, string. The Parcel constructor reads in the same order, so any
     * new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.registerStatus);
        dest.writeLong(this.registerStartTime);
        dest.writeLong(this.registerEndTime);
        dest.writeString(this.registerAddress);
    }

    protected LectureOfflineInfo(Parcel in) {
        this.registerStatus = in.readInt();
        this.registerStartTime = in.readLong();
        this.registerEndTime = in.readLong();
        this.registerAddress = in.readString();
    }

    public static final Creator<LectureOfflineInfo> CREATOR = new Creator<LectureOfflineInfo>() {
        @Override
        public LectureOfflineInfo createFromParcel(Parcel source) {
            return new LectureOfflineInfo(source);
        }

        @Override
        public LectureOfflineInfo[] newArray(int size) {
            return new LectureOfflineInfo[size];
        }
    };
}
