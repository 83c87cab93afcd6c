/*
 * Holds the four option lists the filter dialog shows and carries them through a Parcel, with each
 * option's selection flag, so saved instance state keeps the user's choices. The lists start
 * empty, and the Parcel constructor fills them with readList in the same order writeToParcel
 * writes them. Changing one order without the other would mix the lists up.
 */
package com.vallenix.android.ke.search.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class FilterData extends BaseData implements Parcelable {
    public List<FilterItem> targetExamTypes = new ArrayList<>();
    public List<FilterItem> lectureTypes = new ArrayList<>();
    public List<FilterItem> teachChannelTypes = new ArrayList<>();
    public List<FilterItem> priceTypes = new ArrayList<>();

    /**
     * readList appends into the already created lists, which is why they are initialised at the
     * field.
     */
    public FilterData(Parcel in) {
        in.readList(targetExamTypes, FilterItem.class.getClassLoader());
        in.readList(lectureTypes, FilterItem.class.getClassLoader());
        in.readList(teachChannelTypes, FilterItem.class.getClassLoader());
        in.readList(priceTypes, FilterItem.class.getClassLoader());
    }

    public List<FilterItem> getLectureTypes() {
        return lectureTypes;
    }

    public List<FilterItem> getPriceTypes() {
        return priceTypes;
    }

    public List<FilterItem> getTargetExamTypes() {
        return targetExamTypes;
    }

    public List<FilterItem> getTeachChannelTypes() {
        return teachChannelTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(targetExamTypes);
        dest.writeList(lectureTypes);
        dest.writeList(teachChannelTypes);
        dest.writeList(priceTypes);
    }

    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel in) {
            return new FilterData(in);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };

    /**
     * One option of a group: id 0 marks the group's all option, and select holds 1 when chosen and
     * 0 otherwise.
     */
    public static class FilterItem extends BaseData implements Parcelable {
        public int id;
        public String name;
        /**
         * transient only keeps select out of Java serialisation. writeToParcel writes it
         * explicitly, so it survives saved state.
         */
        public transient int select;

        /**
         * Fields are read in the order writeToParcel writes them: id, name, select.
         */
        public FilterItem(Parcel in) {
            id = in.readInt();
            name = in.readString();
            select = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The dialog treats this item as the group's reset choice and never sends its id.
         */
        public boolean isAll() {
            return id == 0;
        }

        public boolean isSelect() {
            return select == 1;
        }

        public void setSelect(boolean select) {
            this.select = select ? 1 : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(select);
        }

        public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
            @Override
            public FilterItem createFromParcel(Parcel in) {
                return new FilterItem(in);
            }

            @Override
            public FilterItem[] newArray(int size) {
                return new FilterItem[size];
            }
        };
    }
}
