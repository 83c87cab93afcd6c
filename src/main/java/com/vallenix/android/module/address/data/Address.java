/*
 * Holds one delivery address for lists and edit screens, and passes it between screens as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order. The
 * transient selected flag is left out of the parcel, and also out of any serialization that
 * honours transient.
 */
package com.vallenix.android.module.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * A delivery address of the user: receiver, phone, province / city / county and the street
 * address. selected marks the address picked in a list; it is not sent to the server.
 */
public class Address extends BaseData implements Parcelable {
    public long id;
    public int userId;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String county;
    public String address;
    public boolean defaultAddress;
    /**
     * Set by the address list to mark the chosen row. A parcelled copy always comes back with
     * false.
     */
    public transient boolean selected;

    public long getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Province, city, county and street joined, skipping empty parts.
     */
    public String getFullyAddress() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, county, address}) {
            if (part != null && !part.isEmpty()) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public Address() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding a field needs the same
     * change in both places, or later fields read the wrong values.
     */
    public Address(Parcel in) {
        id = in.readLong();
        userId = in.readInt();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        // The boolean travels as an int: 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        defaultAddress = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeInt(defaultAddress ? 1 : 0);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
