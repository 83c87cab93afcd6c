/*
 * Wraps the list of filter tags and defines each tag's identity and Parcel form. A tag equals
 * another when both id and virtualTagId match, whatever the names, so lists and hash sets treat
 * same-id tags from different loads as one. The Parcel form writes id, name and virtualTagId in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 课时筛选标签。
 */
public class TagEntity extends BaseData {
    public List<DatasEntity> datas;

    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * 一个标签；id 和 virtualTagId 一起标识一个标签。
     */
    public static class DatasEntity extends BaseData implements Parcelable {
        public long id;
        public String name;
        public long virtualTagId;

        public DatasEntity(long id, String name, long virtualTagId) {
            this.id = id;
            this.name = name;
            this.virtualTagId = virtualTagId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getVirtualTagId() {
            return virtualTagId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof also accepts subclasses of DatasEntity and rejects null.
            if (!(o instanceof DatasEntity)) {
                return false;
            }
            DatasEntity that = (DatasEntity) o;
            return id == that.id && virtualTagId == that.virtualTagId;
        }

        @Override
        public int hashCode() {
            // Mixes the same two fields that equals compares, so equal tags always share a hash;
            // for id 3 and virtualTagId 5 this gives 31 * 3 + 5 = 98.
            return 31 * Long.valueOf(id).hashCode() + Long.valueOf(virtualTagId).hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeLong(this.virtualTagId);
        }

        /**
         * Must read in the order writeToParcel writes; reading in any other order would swap the
         * values between fields.
         */
        protected DatasEntity(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.virtualTagId = in.readLong();
        }

        public static final Creator<DatasEntity> CREATOR = new Creator<DatasEntity>() {
            @Override
            public DatasEntity createFromParcel(Parcel source) {
                return new DatasEntity(source);
            }

            @Override
            public DatasEntity[] newArray(int size) {
                return new DatasEntity[size];
            }
        };
    }
}
