/*
 * Represents one node in a tree of enrollment positions; children are nodes of the same type. Each
 * value lives under two field names: positionId and id, positionIdStr and idStr, positionName and
 * name. Getters prefer the position field and fall back to the other one, and setters write both,
 * so data parsed under either name reads the same. Parceling writes the node, then its children
 * recursively.
 */
package com.vallenix.android.gwy.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.StringUtils2;

public class JamEnrollPositionMeta extends BaseData implements Parcelable {
    public long positionId;
    public long id;
    public String positionIdStr;
    public String idStr;
    public String positionName;
    public String name;
    /**
     * The field is spelled hashMore and is reached through isHasMore and setHasMore.
     */
    public boolean hashMore;
    public List<JamEnrollPositionMeta> children;

    public List<JamEnrollPositionMeta> getChildren() {
        return children;
    }

    public long getPositionId() {
        // Zero counts as unset: with positionId 0 and id 42, this returns 42.
        return positionId == 0 ? id : positionId;
    }

    public String getPositionIdStr() {
        // Falls back to idStr whenever StringUtils2.isBlank reports positionIdStr blank.
        return !StringUtils2.isBlank(positionIdStr) ? positionIdStr : idStr;
    }

    public String getPositionName() {
        return !StringUtils2.isBlank(positionName) ? positionName : name;
    }

    public boolean isHasMore() {
        return this.hashMore;
    }

    public void setChildren(List<JamEnrollPositionMeta> children) {
        this.children = children;
    }

    public void setHasMore(boolean hasMore) {
        this.hashMore = hasMore;
    }

    /**
     * Writes both fields so getPositionId returns this value whichever field is checked first.
     */
    public void setPositionId(long id) {
        positionId = id;
        this.id = id;
    }

    public void setPositionIdStr(String s) {
        positionIdStr = s;
        idStr = s;
    }

    public void setPositionName(String name) {
        positionName = name;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.positionId);
        dest.writeLong(this.id);
        dest.writeString(this.positionIdStr);
        dest.writeString(this.idStr);
        dest.writeString(this.positionName);
        dest.writeString(this.name);
        // The boolean travels as byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.hashMore ? (byte) 1 : (byte) 0);
        // writeTypedList omits class names, so the reader must use CREATOR. A null children list
        // is written as -1 and read back as null.
        dest.writeTypedList(this.children);
    }

    public JamEnrollPositionMeta() {
    }

    public JamEnrollPositionMeta(Parcel in) {
        this.positionId = in.readLong();
        this.id = in.readLong();
        this.positionIdStr = in.readString();
        this.idStr = in.readString();
        this.positionName = in.readString();
        this.name = in.readString();
        this.hashMore = in.readByte() != 0;
        this.children = in.createTypedArrayList(JamEnrollPositionMeta.CREATOR);
    }

    public static final Parcelable.Creator<JamEnrollPositionMeta> CREATOR = new Parcelable.Creator<JamEnrollPositionMeta>() {
        @Override
        public JamEnrollPositionMeta createFromParcel(Parcel source) {
            return new JamEnrollPositionMeta(source);
        }

        @Override
        public JamEnrollPositionMeta[] newArray(int size) {
            return new JamEnrollPositionMeta[size];
        }
    };
}
