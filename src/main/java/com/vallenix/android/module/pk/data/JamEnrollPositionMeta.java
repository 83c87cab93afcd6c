/*
 * Describes one node in a tree of positions, with child nodes and a has-more flag, and makes it
 * Parcelable. Each value has two field names: positionId/id, positionIdStr/idStr and
 * positionName/name. JSON using either naming therefore fills it. The getters prefer the
 * position-prefixed field and fall back to the plain one, while the setters write both. Writing
 * and reading the Parcel follow one field order and recurse into children through CREATOR.
 */
package com.vallenix.android.module.pk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JamEnrollPositionMeta extends BaseData implements Parcelable {
    public long positionId;
    public long id;
    public String positionIdStr;
    public String idStr;
    public String positionName;
    public String name;
    public boolean hashMore;
    public List<JamEnrollPositionMeta> children;

    public List<JamEnrollPositionMeta> getChildren() {
        return children;
    }

    /**
     * A positionId of 0 counts as unset. For example, positionId 0 with id 42 returns 42, while
     * positionId 7 returns 7 whatever id holds.
     */
    public long getPositionId() {
        if (positionId == 0) {
            return id;
        }
        return positionId;
    }

    /**
     * A null or empty positionIdStr falls back to idStr, which may itself be null; getPositionName
     * falls back the same way.
     */
    public String getPositionIdStr() {
        if (!TextUtils.isEmpty(positionIdStr)) {
            return positionIdStr;
        }
        return idStr;
    }

    public String getPositionName() {
        if (!TextUtils.isEmpty(positionName)) {
            return positionName;
        }
        return name;
    }

    public boolean isHasMore() {
        return hashMore;
    }

    public void setChildren(List<JamEnrollPositionMeta> children) {
        this.children = children;
    }

    /**
     * Writes both fields, so getPositionId returns the new value whichever name the data first
     * used.
     */
    public void setPositionId(long positionId) {
        this.id = positionId;
        this.positionId = positionId;
    }

    public void setPositionIdStr(String idStr) {
        this.idStr = idStr;
        this.positionIdStr = idStr;
    }

    public void setPositionName(String positionName) {
        this.name = positionName;
        this.positionName = positionName;
    }

    public void setHasMore(boolean hasMore) {
        this.hashMore = hasMore;
    }

    public JamEnrollPositionMeta() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly; a new field has to be added at the
     * same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.positionId);
        dest.writeLong(this.id);
        dest.writeString(this.positionIdStr);
        dest.writeString(this.idStr);
        dest.writeString(this.positionName);
        dest.writeString(this.name);
        // The flag travels as one byte, 1 for true and 0 for false, and is read back as true for
        // any nonzero byte.
        dest.writeByte(this.hashMore ? (byte) 1 : (byte) 0);
        // Children are read back through CREATOR, so nesting recurses to any depth; a null list
        // reads back as null.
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
