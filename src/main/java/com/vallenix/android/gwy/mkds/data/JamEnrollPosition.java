/*
 * Wraps a list of position metas so the tree can travel in a Parcel. writeList stores each element
 * along with its class, and readArrayList rebuilds the elements using the meta class's loader.
 */
package com.vallenix.android.gwy.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JamEnrollPosition extends BaseData implements Parcelable {
    public List<JamEnrollPositionMeta> metas;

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
        // writeList records each element's class name, which is why the constructor must supply
        // JamEnrollPositionMeta's class loader to read them back.
        dest.writeList(this.metas);
    }

    public JamEnrollPosition() {
    }

    public JamEnrollPosition(Parcel in) {
        // readArrayList returns a raw ArrayList that is assigned to the typed field without a
        // check.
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
