/*
 * Wraps one UserGroupon record and carries it through a Parcel. The nested object is written with
 * writeParcelable and read back with UserGroupon's class loader, so a null userGroupon comes back
 * as null.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class IndividualInfo extends BaseData implements Parcelable {
    public UserGroupon userGroupon;
    public UserGroupon getUserGroupon() {
        return userGroupon;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userGroupon, flags);
    }

    public IndividualInfo(Parcel in) {
        // The class loader lets the Parcel find UserGroupon's CREATOR when it rebuilds the nested
        // object.
        this.userGroupon = in.readParcelable(UserGroupon.class.getClassLoader());
    }

    public static final Creator<IndividualInfo> CREATOR = new Creator<IndividualInfo>() {
        @Override
        public IndividualInfo createFromParcel(Parcel source) {
            return new IndividualInfo(source);
        }

        @Override
        public IndividualInfo[] newArray(int size) {
            return new IndividualInfo[size];
        }
    };
}
