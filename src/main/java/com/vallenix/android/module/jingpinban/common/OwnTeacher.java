/*
 * A teacher assigned to the learner, with message and new-task state, that can be parcelled
 * between Android components. writeToParcel and the Parcel constructor must write and read in the
 * same order, and CREATOR rebuilds instances from a Parcel. The two setters update the new-task
 * flag and message count in place.
 */
package com.vallenix.android.module.jingpinban.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class OwnTeacher extends BaseData implements Parcelable {

    public Teacher teacher;
    public boolean hasNewTask;
    public boolean inCharge;
    public String latestMsg;
    public int newMsgCount;

    /**
     * Kept explicit because declaring the Parcel constructor would otherwise remove the default
     * no-argument constructor.
     */
    public OwnTeacher() {

    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public boolean isHasNewTask() {
        return hasNewTask;
    }

    public boolean isInCharge() {
        return inCharge;
    }

    public void setHasNewTask(boolean hasNewTask) {
        this.hasNewTask = hasNewTask;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is hasNewTask, inCharge, latestMsg, newMsgCount, then teacher. The
        // constructor below reads in exactly this order, so any change must be made in both
        // places. Booleans are written as bytes 1 or 0.
        dest.writeByte(hasNewTask ? (byte) 1 : (byte) 0);
        dest.writeByte(inCharge ? (byte) 1 : (byte) 0);
        dest.writeString(this.latestMsg);
        dest.writeInt(this.newMsgCount);
        dest.writeParcelable(this.teacher, flags);
    }

    public OwnTeacher(Parcel in) {
        this.hasNewTask = in.readByte() != 0;
        this.inCharge = in.readByte() != 0;
        this.latestMsg = in.readString();
        this.newMsgCount = in.readInt();
        // Teacher's class loader is passed so the nested Parcelable can be resolved. Any nonzero
        // byte read above becomes true.
        this.teacher = in.readParcelable(Teacher.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to recreate OwnTeacher instances from a Parcel.
     */
    public static final Creator<OwnTeacher> CREATOR = new Creator<OwnTeacher>() {
        @Override
        public OwnTeacher createFromParcel(Parcel source) {
            return new OwnTeacher(source);
        }

        @Override
        public OwnTeacher[] newArray(int size) {
            return new OwnTeacher[size];
        }
    };
}
