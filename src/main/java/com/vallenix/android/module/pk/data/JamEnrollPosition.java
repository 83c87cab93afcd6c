/*
 * Wraps a list of position entries so it can travel between Android components as a Parcelable.
 * writeToParcel stores the list with writeList, and the Parcel constructor reads it back with
 * readArrayList, so the two must stay in step.
 */
package com.vallenix.android.module.pk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JamEnrollPosition extends BaseData implements Parcelable {
    public List<JamEnrollPositionMeta> metas;

    public JamEnrollPosition() {
    }

    public List<JamEnrollPositionMeta> getMetas() {
        return metas;
    }

    public void setMetas(List<JamEnrollPositionMeta> metas) {
        this.metas = metas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.metas);
    }

    public JamEnrollPosition(Parcel in) {
        // writeList stores each item as a generic value, so the meta class's loader is needed to
        // rebuild the entries; a null list reads back as null.
        this.metas = in.readArrayList(JamEnrollPositionMeta.class.getClassLoader());
    }

    public static final Parcelable.Creator<JamEnrollPosition> CREATOR = new Parcelable.Creator<JamEnrollPosition>() {
        @Override
        public JamEnrollPosition createFromParcel(Parcel source) {
            return new JamEnrollPosition(source);
        }

        @Override
        public JamEnrollPosition[] newArray(int size) {
            return new JamEnrollPosition[size];
        }
    };
}
