/*
 * Describes one mock exam; Gson fills it and Android passes it between components as a Parcelable.
 * getExamStatus classifies a moment in time against the start and end times, using a preview
 * window before the start and a late-entry cutoff after it. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * positionally.
 */
package com.vallenix.android.gwy.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Jam extends BaseData implements Parcelable {
    public static final int STATUS_EXAM_ENROLL = 1; // 未开始，不可模考
    public static final int STATUS_EXAM_START = 2; // 进行中，可模考
    public static final int STATUS_EXAM_PREVIEW = 3; // 即将开始，可预览题干
    public static final int STATUS_EXAM_NOT_ENTER = 4; // 错过了
    public static final int STATUS_EXAM_FINISH = 5; // 已结束，不可模考

    /**
     * 5 minutes, which is 300000 ms.
     */
    public static long PREVIEW_QUESTION_TIME = 5 * 60 * 1000L;
    /**
     * 30 minutes, which is 1800000 ms.
     */
    public static long LATE_TIME = 30 * 60 * 1000L;

    public int id;
    public long startTime;
    public long endTime;
    public String desc;
    public String subject;
    public long duration;
    public String jamDesc;
    public String jamDescWithLink;
    public String popTipText;
    public String awardDesc;
    public IdName jamLabel;
    public int fullMark;
    public int enrollMode;
    /**
     * The JSON key headJamId is read into unionJamId.
     */
    @SerializedName("headJamId")
    public int unionJamId;
    public int gradeType;
    public String mobileDesc;
    public String enrollShareText;
    public String provinceName;
    public int memberReportFlag;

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

    /**
     * The end check runs before the late check, so any time after the end is FINISH. Take start T
     * and end T+2h: T-3min gives PREVIEW, T-10min gives ENROLL, T+10min gives START, T+45min gives
     * NOT_ENTER, and T+3h gives FINISH. Because the comparisons are strict, exactly T-5min gives
     * ENROLL and exactly T+30min still gives START. now must be in milliseconds on the same clock
     * as startTime.
     */
    public int getExamStatus(long now) {
        if (now < startTime) {
            if (now > startTime - PREVIEW_QUESTION_TIME) {
                return STATUS_EXAM_PREVIEW;
            }
            return STATUS_EXAM_ENROLL;
        }
        if (now > endTime) {
            return STATUS_EXAM_FINISH;
        }
        if (now > startTime + LATE_TIME) {
            return STATUS_EXAM_NOT_ENTER;
        }
        return STATUS_EXAM_START;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public int getUnionJamId() {
        return unionJamId;
    }

    /**
     * true only for a flag greater than zero; zero or negative gives false.
     */
    public boolean hasMemberReport() {
        return this.memberReportFlag > 0;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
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
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.desc);
        dest.writeString(this.subject);
        dest.writeString(this.jamDesc);
        dest.writeString(this.jamDescWithLink);
        dest.writeString(this.popTipText);
        dest.writeString(this.awardDesc);
        // jamLabel is written as a nested Parcelable. Reading it back uses IdName's class loader.
        dest.writeParcelable(this.jamLabel, flags);
        dest.writeInt(this.fullMark);
        dest.writeInt(this.enrollMode);
        dest.writeInt(this.unionJamId);
        dest.writeInt(this.gradeType);
        dest.writeString(this.mobileDesc);
        dest.writeString(this.enrollShareText);
        dest.writeString(this.provinceName);
        dest.writeInt(this.memberReportFlag);
    }

    public Jam() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them; any mismatch shifts
     * every later field.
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
        this.jamLabel = in.readParcelable(IdName.class.getClassLoader());
        this.fullMark = in.readInt();
        this.enrollMode = in.readInt();
        this.unionJamId = in.readInt();
        this.gradeType = in.readInt();
        this.mobileDesc = in.readString();
        this.enrollShareText = in.readString();
        this.provinceName = in.readString();
        this.memberReportFlag = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild Jam instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Jam> CREATOR = new Parcelable.Creator<Jam>() {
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
