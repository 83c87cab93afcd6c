/*
 * Carries a favorite's type and id between components as a Parcelable; writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.vallenix.android.moment.post.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A favorite cancelled on the user's home page (type 1 post, 2 article), passed back to the
 * lists so they can drop the favored mark.
 */
public class CancelCollectionBean implements Parcelable {

    public int type;
    public long id;

    public CancelCollectionBean(int type, long id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Reads type and then id, the order writeToParcel writes them; changing one side alone breaks
     * unparcelling.
     */
    protected CancelCollectionBean(Parcel in) {
        type = in.readInt();
        id = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<CancelCollectionBean> CREATOR = new Creator<CancelCollectionBean>() {
        @Override
        public CancelCollectionBean createFromParcel(Parcel in) {
            return new CancelCollectionBean(in);
        }

        @Override
        public CancelCollectionBean[] newArray(int size) {
            return new CancelCollectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(id);
    }
}
