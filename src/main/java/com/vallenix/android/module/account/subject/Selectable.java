/*
 * A base for items in the selection grid, holding only a selected flag, while subclasses supply
 * the name. Parcelling writes just that flag as one byte. Ordering compares the province initials
 * of the names and treats a null other as an empty name.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;

import unnamed.ProvinceInitialUtils;

public class Selectable extends BaseData implements Comparable<Selectable>, Parcelable {

    public boolean selected;

    public String getName() {
        // Subclasses override this; the base empty string also becomes toString.
        return "";
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        return getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only selected is written, so subclass fields need their own writeToParcel, read back in
        // the same order by the Parcel constructor.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public Selectable() {
    }

    public Selectable(Parcel in) {
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Selectable> CREATOR = new Creator<Selectable>() {
        @Override
        public Selectable createFromParcel(Parcel source) {
            return new Selectable(source);
        }

        @Override
        public Selectable[] newArray(int size) {
            return new Selectable[size];
        }
    };

    @Override
    public int compareTo(Selectable other) {
        // Both sides pass through getProvinceInitial, so items sort by that result's string order,
        // not by the raw names.
        return ProvinceInitialUtils.getProvinceInitial(getName())
                .compareTo(ProvinceInitialUtils.getProvinceInitial(other == null ? "" : other.getName()));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
