/*
 * Holds the list of running jams plus four version numbers, which Gson maps from the keys uv, dv,
 * jv and lv. The four versions are parceled first and the list last, and the Parcel constructor
 * reads them back in that same order.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RunningJams extends BaseData implements Parcelable {

    public List<RunningJam> running;
    @SerializedName("uv")
    public long userVersion;
    @SerializedName("dv")
    public long dataVersion;
    @SerializedName("jv")
    public long jamVersion;
    @SerializedName("lv")
    public long labelVersion;

    public RunningJams() {
    }

    public long getDataVersion() {
        return dataVersion;
    }
    public long getJamVersion() {
        return jamVersion;
    }
    public long getLabelVersion() {
        return labelVersion;
    }
    public List<RunningJam> getRunning() {
        return running;
    }
    public long getUserVersion() {
        return userVersion;
    }
    public void setRunning(List<RunningJam> running) {
        this.running = running;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userVersion);
        dest.writeLong(this.dataVersion);
        dest.writeLong(this.jamVersion);
        dest.writeLong(this.labelVersion);
        // writeList tags each entry with its class, so readList can rebuild it with RunningJam's
        // class loader.
        dest.writeList(this.running);
    }

    public RunningJams(Parcel in) {
        this.userVersion = in.readLong();
        this.dataVersion = in.readLong();
        this.jamVersion = in.readLong();
        this.labelVersion = in.readLong();
        // The list is created here and readList only appends to it, so running is not null after
        // this constructor returns. Entries keep their written order.
        this.running = new ArrayList<RunningJam>();
        in.readList(this.running, RunningJam.class.getClassLoader());
    }

    public static final Creator<RunningJams> CREATOR = new Creator<RunningJams>() {
        @Override
        public RunningJams createFromParcel(Parcel source) {
            return new RunningJams(source);
        }

        @Override
        public RunningJams[] newArray(int size) {
            return new RunningJams[size];
        }
    };
}
