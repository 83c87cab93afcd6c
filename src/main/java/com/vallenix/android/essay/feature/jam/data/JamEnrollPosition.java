/*
 * Wraps the top level of an enrollment position tree as a list of JamEnrollPositionMeta nodes, and
 * parcels that list untyped.
 */
package com.vallenix.android.essay.feature.jam.data;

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
        // writeList stores each node together with its class name, so the constructor reads them
        // back using that class's loader. Node order is kept.
        dest.writeList(this.metas);
    }

    public JamEnrollPosition(Parcel in) {
        this.metas = in.readArrayList(JamEnrollPositionMeta.class.getClassLoader());
    }

    public static final Creator<JamEnrollPosition> CREATOR = new Creator<JamEnrollPosition>() {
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
