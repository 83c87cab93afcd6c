/*
 * Records one user's part in a group buy: how many people have joined, which group the user
 * joined, and whether the user started it. It is parcelled with joinId first, then the sponsor
 * flag as a byte, then participantCount.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class UserGroupon extends BaseData implements Parcelable {
    /**
     * 参团人数
     */
    public int participantCount;
    /**
     * 加入团编号
     */
    public int joinId;
    /**
     * 是否发起者
     */
    public boolean sponsor;

    /**
     * Reads in the same order as writeToParcel, which is not the order the fields are declared in.
     * Changing one side without the other would swap joinId and participantCount.
     */
    public UserGroupon(Parcel in) {
        this.joinId = in.readInt();
        this.sponsor = in.readByte() != 0;
        this.participantCount = in.readInt();
    }

    public int getJoinId() {
        return joinId;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public boolean isSponsor() {
        return sponsor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.joinId);
        dest.writeByte((byte) (this.sponsor ? 1 : 0));
        dest.writeInt(this.participantCount);
    }

    public static final Creator<UserGroupon> CREATOR = new Creator<UserGroupon>() {
        @Override
        public UserGroupon createFromParcel(Parcel source) {
            return new UserGroupon(source);
        }

        @Override
        public UserGroupon[] newArray(int size) {
            return new UserGroupon[size];
        }
    };
}
