/*
 * Region tree node: each City may carry its next-level children, and the selected flag from
 * Selectable marks the user's choice at each level. querySelectedCity walks that tree top-down,
 * and the Parcelable methods write and read the fields in one fixed order after Selectable's own
 * state.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区标签；children 为下一级地区，未加载时为 null。
 */
public class City extends Selectable {
    public long id;
    public String name;
    public ArrayList<City> children;

    public City() {
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<City> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<City> children) {
        this.children = children;
    }

    /**
     * The selected city of each level, from the top level down.
     */
    public static List<City> querySelectedCity(List<City> cities) {
        // Follows only the first selected city per level and stops at a level with none selected
        // or at null children. An empty input gives an empty list; a selected province P whose
        // children hold a selected city C gives [P, C].
        List<City> selected = new ArrayList<>();
        List<City> level = cities;
        while (level != null) {
            City found = null;
            for (City city : level) {
                if (city.isSelected()) {
                    found = city;
                    break;
                }
            }
            if (found == null) {
                break;
            }
            selected.add(found);
            level = found.getChildren();
        }
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first because the Parcel constructor reads it first through super(in);
        // the order of the writes below must match the reads.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
    }

    public City(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.name = in.readString();
        this.children = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
