/*
 * Models a group notification: a numeric type, an id, rich-text content pieces, and an Extra
 * holding a status code, all of which can pass through an Android Parcel. Extra is itself
 * Parcelable and is written as a nested parcelable, so reading it uses Extra's own class loader.
 * Reading must follow the write order: type, id, content array, then data.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GroupInform extends BaseData implements Parcelable {
    public int type;
    public long id;
    public SimpleRichTextElem[] content;
    public Extra data;

    public GroupInform() {
    }

    public SimpleRichTextElem[] getContent() {
        return content;
    }

    public Extra getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        // The array is written with its length, so createTypedArray on the reading side rebuilds
        // it through SimpleRichTextElem.CREATOR, and a null array comes back as null.
        dest.writeTypedArray(this.content, flags);
        // writeParcelable writes the class name ahead of the fields, so readParcelable can rebuild
        // Extra, or return null if none was written.
        dest.writeParcelable(this.data, flags);
    }

    public GroupInform(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.content = in.createTypedArray(SimpleRichTextElem.CREATOR);
        this.data = in.readParcelable(Extra.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupInform> CREATOR = new Creator<GroupInform>() {
        @Override
        public GroupInform createFromParcel(Parcel source) {
            return new GroupInform(source);
        }

        @Override
        public GroupInform[] newArray(int size) {
            return new GroupInform[size];
        }
    };

    /**
     * Status codes 0 to 3 are exposed as constants, but status is a plain int that is never
     * checked against them.
     */
    public static class Extra implements Parcelable {
        public static final int STATUS_USER_ADD_FEEDBACK = 0;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK = 1;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_FINISH = 2;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_AGAIN = 3;
        public int status;

        public Extra() {
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public Extra(Parcel in) {
            this.status = in.readInt();
        }

        public static final Creator<Extra> CREATOR = new Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel source) {
                return new Extra(source);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };
    }
}
