/*
 * A piece of highlight text with a color type. It is filled from the JSON keys highlight and
 * color, and passed between components as a Parcelable.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Highlight extends BaseData implements Parcelable {
    /**
     * Known values of colorType. The field is a plain int, so any other number passes through
     * unchanged.
     */
    public static final int COLOR_TYPE_BLUE = 1;
    public static final int COLOR_TYPE_ORANGE = 2;
    @SerializedName("highlight")
    public String text;
    @SerializedName("color")
    public int colorType;

    public int getColorType() {
        return colorType;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.colorType);
    }

    /**
     * Reads text and then colorType, matching writeToParcel. If text was written as null, it comes
     * back null.
     */
    public Highlight(Parcel in) {
        this.text = in.readString();
        this.colorType = in.readInt();
    }

    public static final Parcelable.Creator<Highlight> CREATOR = new Parcelable.Creator<Highlight>() {
        public Highlight createFromParcel(Parcel source) {
            return new Highlight(source);
        }

        public Highlight[] newArray(int size) {
            return new Highlight[size];
        }
    };
}
