/*
 * Represents a group notice: its text and editor, the IM group it belongs to, whether it is
 * pinned, its update time, and counts of all users and unread users. It passes between Android
 * components through a Parcel, with fields written and read back by position in the same order.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Notice extends BaseData implements Parcelable {
    public long id;
    public String imGroupIdStr;
    public String content;
    public String editor;
    public boolean top;
    public long updatedTime;
    public int totalUserCount;
    public int unreadUserCount;

    public Notice() {
    }

    public String getContent() {
        return content;
    }

    public String getEditor() {
        return editor;
    }

    public long getId() {
        return id;
    }

    public String getImGroupIdStr() {
        return imGroupIdStr;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public int getUnreadUserCount() {
        return unreadUserCount;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imGroupIdStr);
        dest.writeString(this.content);
        dest.writeString(this.editor);
        // The pinned flag travels as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTime);
        dest.writeInt(this.totalUserCount);
        dest.writeInt(this.unreadUserCount);
    }

    /**
     * Must read in exactly writeToParcel's order; a null string field is written as null and read
     * back as null.
     */
    public Notice(Parcel in) {
        this.id = in.readLong();
        this.imGroupIdStr = in.readString();
        this.content = in.readString();
        this.editor = in.readString();
        this.top = in.readByte() != 0;
        this.updatedTime = in.readLong();
        this.totalUserCount = in.readInt();
        this.unreadUserCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's entry point for rebuilding single notices and notice arrays from a Parcel.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
