/*
 * Holds one selectable province or region, with its id, its short and full names and a selected
 * flag, and makes it Parcelable. The Parcel form keeps the field order id, shortName, name,
 * select, and the constructor must read them in that same order.
 */
package com.vallenix.android.ke.home.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 可选的省份/地区。
 */
public class Location extends BaseData implements Parcelable {
    public int id;
    public String shortName;
    public String name;
    public boolean select;

    public Location() {
    }

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.name);
        // select is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Location(Parcel in) {
        this.id = in.readInt();
        this.shortName = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads back as true.
        this.select = in.readByte() != 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
