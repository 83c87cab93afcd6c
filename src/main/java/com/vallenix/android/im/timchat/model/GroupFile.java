/*
 * Describes one group file or directory with ids, name, update time and length, and can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, because fields are read back by position.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GroupFile extends BaseData implements Parcelable {
    public long id;
    public long fileId;
    public String name;
    public boolean dir;
    public long updatedTime;
    public long length;

    public long getFileId() {
        return fileId;
    }

    public long getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public boolean isDir() {
        return dir;
    }

    public GroupFile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.fileId);
        dest.writeString(this.name);
        // The boolean travels as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.dir ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTime);
        dest.writeLong(this.length);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, fileId, name, dir, updatedTime, length;
     * reordering either side corrupts every field after the change.
     */
    public GroupFile(Parcel in) {
        this.id = in.readLong();
        this.fileId = in.readLong();
        this.name = in.readString();
        this.dir = in.readByte() != 0;
        this.updatedTime = in.readLong();
        this.length = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and newArray for typed arrays.
     */
    public static final Creator<GroupFile> CREATOR = new Creator<GroupFile>() {
        @Override
        public GroupFile createFromParcel(Parcel source) {
            return new GroupFile(source);
        }

        @Override
        public GroupFile[] newArray(int size) {
            return new GroupFile[size];
        }
    };
}
