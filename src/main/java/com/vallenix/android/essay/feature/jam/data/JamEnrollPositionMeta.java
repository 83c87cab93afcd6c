/*
 * Represents one node of a position tree; each node holds its own children list, so the tree can
 * nest to any depth. Ids and names arrive under two spellings each: positionId or id,
 * positionIdStr or idStr, and positionName or name. Getters prefer the first spelling and fall
 * back to the second, while setters fill both. Parceling writes the node's own fields first, then
 * its children recursively through CREATOR.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.StringUtils2;

public class JamEnrollPositionMeta extends BaseData implements Parcelable {
    public List<JamEnrollPositionMeta> children;
    public String positionName;
    public String name;
    public long positionId;
    public long id;
    public String positionIdStr;
    public String idStr;
    public boolean hashMore;

    public JamEnrollPositionMeta() {
    }

    public List<JamEnrollPositionMeta> getChildren() {
        return children;
    }
    public long getPositionId() {
        // A positionId of 0 counts as unset. For example, positionId 0 with id 57 returns 57,
        // while positionId 12 returns 12 whatever id holds.
        return positionId == 0 ? id : positionId;
    }

    public String getPositionIdStr() {
        // When StringUtils2 reports positionIdStr as empty, idStr is returned instead, without any
        // check of its own.
        return !StringUtils2.isEmpty(positionIdStr) ? positionIdStr : idStr;
    }

    public String getPositionName() {
        // Same fallback as getPositionIdStr: name is used when positionName is reported empty.
        return !StringUtils2.isEmpty(positionName) ? positionName : name;
    }
    public boolean isHasMore() {
        return hashMore;
    }

    public void setChildren(List<JamEnrollPositionMeta> children) {
        this.children = children;
    }
    public void setHasMore(boolean hasMore) {
        this.hashMore = hasMore;
    }
    public void setPositionId(long positionId) {
        // Assigns the value to both spellings, so getPositionId returns it whichever field that
        // getter picks.
        this.positionId = this.id = positionId;
    }
    public void setPositionIdStr(String positionIdStr) {
        this.positionIdStr = this.idStr = positionIdStr;
    }
    public void setPositionName(String positionName) {
        this.positionName = this.name = positionName;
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
        dest.writeByte(this.hashMore ? (byte) 1 : (byte) 0);
        // Children are written as a typed list and read back through this class's CREATOR,
        // recursing once per tree level. A null list is written as null and reads back as null.
        dest.writeTypedList(this.children);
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

    public static final Creator<JamEnrollPositionMeta> CREATOR = new Creator<JamEnrollPositionMeta>() {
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
