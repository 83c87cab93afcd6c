/*
 * Holds an id and a name for a set of episodes and makes them Parcelable, so the set can be stored
 * in a Bundle or Intent and rebuilt through CREATOR.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 课时集合（如某一阶段的课时）。
 */
public class EpisodeSet extends BaseData implements Parcelable {
    public long id;
    public String name;

    public EpisodeSet() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id and then name, the same order writeToParcel writes them; changing the order on only
     * one side would mix up the fields on the way back.
     */
    protected EpisodeSet(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Creator<EpisodeSet> CREATOR = new Creator<EpisodeSet>() {
        @Override
        public EpisodeSet createFromParcel(Parcel source) {
            return new EpisodeSet(source);
        }

        @Override
        public EpisodeSet[] newArray(int size) {
            return new EpisodeSet[size];
        }
    };
}
