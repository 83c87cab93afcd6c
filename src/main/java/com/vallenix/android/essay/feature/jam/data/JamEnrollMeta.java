/*
 * Describes one jam's enrollment entry: subject, time text, enrollment count and mode, status,
 * position tree and next start time. It can travel through a Parcel, with writeToParcel and the
 * Parcel constructor sharing one field sequence. The nested JamEnrollPosition is parceled through
 * its own CREATOR.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class JamEnrollMeta extends BaseData implements Parcelable {

    public int jamId;
    public String subject;
    public String timeInfo;
    public int enrollNumber;
    public int enrollMode;
    public JamEnrollPosition jamEnrollPositionVO;
    public int status;
    public long nextTime;//下一次开始时间
    /**
     * dt still occupies a slot in the parcel layout, so removing it means changing both
     * writeToParcel and the Parcel constructor.
     */
    @Deprecated
    public long dt;

    public JamEnrollMeta() {
    }

    @Deprecated
    public long getDeltaTime() {
        return dt;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public int getEnrollNumber() {
        return enrollNumber;
    }

    public JamEnrollPosition getJamEnrollPosition() {
        return jamEnrollPositionVO;
    }

    public int getJamId() {
        return jamId;
    }

    public long getNextTime() {
        return nextTime;
    }

    public int getStatus() {
        // Returns status modulo 2000 and also stores that result back into the field. For example,
        // 2011 becomes 11, both in the return value and in status afterwards. Values below 2000,
        // such as 1022, stay as they are, and because Java's % keeps the sign, a negative status
        // stays negative.
        return status %= 2000;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    @Deprecated
    public void setDeltaTime(long dt) {
        this.dt = dt;
    }

    public void setEnrollMode(int enrollMode) {
        this.enrollMode = enrollMode;
    }

    public void setEnrollNumber(int enrollNumber) {
        this.enrollNumber = enrollNumber;
    }

    public void setJamEnrollPosition(JamEnrollPosition jamEnrollPosition) {
        this.jamEnrollPositionVO = jamEnrollPosition;
    }
    public void setJamId(int jamId) {
        this.jamId = jamId;
    }
    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly. status is written as stored, so a
     * value not yet reduced by getStatus keeps its full number across the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.jamId);
        dest.writeString(this.subject);
        dest.writeString(this.timeInfo);
        dest.writeInt(this.enrollNumber);
        dest.writeInt(this.enrollMode);
        dest.writeInt(this.status);
        dest.writeParcelable(this.jamEnrollPositionVO, flags);
        dest.writeLong(this.dt);
    }

    public JamEnrollMeta(Parcel in) {
        this.jamId = in.readInt();
        this.subject = in.readString();
        this.timeInfo = in.readString();
        this.enrollNumber = in.readInt();
        this.enrollMode = in.readInt();
        this.status = in.readInt();
        // Reads the nested position with JamEnrollPosition's class loader. A position written as
        // null comes back as null.
        this.jamEnrollPositionVO = in.readParcelable(JamEnrollPosition.class.getClassLoader());
        this.dt = in.readLong();
    }

    public static final Creator<JamEnrollMeta> CREATOR = new Creator<JamEnrollMeta>() {
        @Override
        public JamEnrollMeta createFromParcel(Parcel source) {
            return new JamEnrollMeta(source);
        }

        @Override
        public JamEnrollMeta[] newArray(int size) {
            return new JamEnrollMeta[size];
        }
    };
}
