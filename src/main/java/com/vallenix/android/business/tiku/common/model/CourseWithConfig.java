/*
 * Adds an optional Config to Course and makes the whole object Parcelable. The Parcel constructor
 * must read exactly what writeToParcel writes, in the same order: id, prefix, name, a presence
 * byte for config, then the showAllPaper byte.
 */
package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course with its display settings, as the course list api returns it.
 */
public class CourseWithConfig extends Course implements Parcelable {
    public Config config;

    /**
     * Config is not Parcelable, so its one flag is written into the parcel by hand.
     */
    public static class Config {
        public boolean showAllPaper;
    }

    public CourseWithConfig() {
    }

    public CourseWithConfig(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
        this.name = in.readString();
        // A zero presence byte leaves config null, just as it was when the object was written.
        if (in.readByte() != 0) {
            this.config = new Config();
            this.config.showAllPaper = in.readByte() != 0;
        }
    }

    /**
     * Returns false when the course has no config, for example after a parcel whose presence byte
     * was 0.
     */
    public boolean showAllPaper() {
        return config != null && config.showAllPaper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.prefix);
        dest.writeString(this.name);
        // Writes 1 or 0 so that the reader knows whether a showAllPaper byte follows.
        dest.writeByte((byte) (config != null ? 1 : 0));
        if (config != null) {
            dest.writeByte((byte) (config.showAllPaper ? 1 : 0));
        }
    }

    public static final Creator<CourseWithConfig> CREATOR = new Creator<CourseWithConfig>() {
        @Override
        public CourseWithConfig createFromParcel(Parcel source) {
            return new CourseWithConfig(source);
        }

        @Override
        public CourseWithConfig[] newArray(int size) {
            return new CourseWithConfig[size];
        }
    };
}
