/*
 * Pairs a tip text with a list of position entries and carries both across Android components as a
 * Parcelable. The no-argument constructor serves JSON decoding, and the two-argument one builds an
 * instance in code. writeToParcel and the Parcel constructor move tips first and then the list, in
 * that order.
 */
package com.vallenix.android.module.pk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PKPositionInfo extends BaseData implements Parcelable {
    public String tips;
    public List<JamEnrollPositionMeta> positionInfo;

    public PKPositionInfo() {
    }

    public PKPositionInfo(String tips, List<JamEnrollPositionMeta> positionInfo) {
        this.tips = tips;
        this.positionInfo = positionInfo;
    }

    public List<JamEnrollPositionMeta> getPositionInfo() {
        return positionInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setPositionInfo(List<JamEnrollPositionMeta> positionInfo) {
        this.positionInfo = positionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tips);
        // This typed list is read back through JamEnrollPositionMeta.CREATOR, so its elements must
        // stay that Parcelable type; a null list reads back as null.
        dest.writeTypedList(this.positionInfo);
    }

    public PKPositionInfo(Parcel in) {
        this.tips = in.readString();
        this.positionInfo = in.createTypedArrayList(JamEnrollPositionMeta.CREATOR);
    }

    public static final Parcelable.Creator<PKPositionInfo> CREATOR = new Parcelable.Creator<PKPositionInfo>() {
        @Override
        public PKPositionInfo createFromParcel(Parcel source) {
            return new PKPositionInfo(source);
        }

        @Override
        public PKPositionInfo[] newArray(int size) {
            return new PKPositionInfo[size];
        }
    };
}
