/*
 * A Parcelable node of a label tree. writeToParcel writes the id, the name, a presence byte, the
 * meta's paper count and difficulty when a meta exists, and then the children as a typed list. The
 * Parcel constructor reads them back in that same order. Children are rebuilt through the same
 * CREATOR, so the whole tree is restored recursively.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * A paper label (category); labels nest, and the meta holds the label's paper count and average
 * difficulty.
 */
public class Label extends BaseData implements Parcelable {
    public long id;
    public String name;
    public LabelMeta labelMeta;
    /**
     * Declared as ArrayList to match what createTypedArrayList returns. getChildrenLabels hands
     * out this list itself.
     */
    public ArrayList<Label> childrenLabels;

    public Label() {
    }

    protected Label(Parcel in) {
        id = in.readLong();
        name = in.readString();
        // A zero byte leaves labelMeta null, matching a label that had no meta when it was
        // written.
        if (in.readByte() != 0) {
            labelMeta = new LabelMeta();
            labelMeta.paperCount = in.readInt();
            labelMeta.difficulty = in.readDouble();
        }
        // A null list written by writeTypedList reads back as null, so a leaf may have either null
        // or empty children.
        childrenLabels = in.createTypedArrayList(CREATOR);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LabelMeta getLabelMeta() {
        return labelMeta;
    }

    public List<Label> getChildrenLabels() {
        return childrenLabels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeByte((byte) (labelMeta != null ? 1 : 0));
        if (labelMeta != null) {
            dest.writeInt(labelMeta.paperCount);
            dest.writeDouble(labelMeta.difficulty);
        }
        dest.writeTypedList(childrenLabels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    /**
     * LabelMeta is not Parcelable, so Label writes its two fields itself.
     */
    public static class LabelMeta extends BaseData {
        public int paperCount;
        public double difficulty;

        public int getPaperCount() {
            return paperCount;
        }

        public double getDifficulty() {
            return difficulty;
        }
    }
}
