/*
 * Carries a jam id, a numeric status and a time delta, which Gson maps from the short JSON keys s
 * and dt. The status codes are defined as constants here, and getStatus reduces the raw value
 * before callers compare it with them. Parceling writes and reads the three fields in the same
 * order.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class RunningJam extends BaseData implements Parcelable {

    public static final int STATUS_ENROLLED = 11;//报名成功
    public static final int STATUS_LOAD_DATA_ENABLE = 12;//已进入可拉取题目状态
    public static final int STATUS_ENTER_EXAM_AHEAD = 13;//已进入可入场状态
    public static final int STATUS_ENROLL_END_NOT_ENROLLED = 14;//未报名但可入场
    public static final int STATUS_ENROLL_UNDERWAY_NOT_ENROLLED = 10;//作业进行中,没有报名信息的大作业
    public static final int STATUS_EXAM_IN_PROGRESS = 20;//作业进行中
    public static final int STATUS_ENTER_EXAM_EXPIRED = 21;//过期
    public static final int STATUS_SUBMITTED = 22;//已提交试卷
    public static final int STATUS_UNIONJAM_WAITING_REPORT = 51;//已结束, 待出报告
    public static final int STATUS_VIEW_REPORT_AHEAD = 1022;//已提前进入有报告状态

    public long id;
    @SerializedName("s")
    public int status;
    @SerializedName("dt")
    public long deltaTime;

    public RunningJam() {
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        // Reduces the raw status modulo 2000 without changing the field. For example, 2020 then
        // equals STATUS_EXAM_IN_PROGRESS at 20, while 1022 is below 2000 and keeps its value. A
        // negative raw value stays negative.
        return status % 2000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // The raw, unreduced status is parceled, so the modulo is applied again on each getStatus
        // call after unparceling.
        dest.writeInt(this.status);
        dest.writeLong(this.deltaTime);
    }

    public RunningJam(Parcel in) {
        this.id = in.readLong();
        this.status = in.readInt();
        this.deltaTime = in.readLong();
    }

    public static final Creator<RunningJam> CREATOR = new Creator<RunningJam>() {
        @Override
        public RunningJam createFromParcel(Parcel source) {
            return new RunningJam(source);
        }

        @Override
        public RunningJam[] newArray(int size) {
            return new RunningJam[size];
        }
    };
}
