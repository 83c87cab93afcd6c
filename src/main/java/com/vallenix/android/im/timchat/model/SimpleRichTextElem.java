/*
 * Parcelable rich-text element holding three strings (type, color and content) that can be passed
 * between Android components and rebuilt from a parcel.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleRichTextElem implements Parcelable {
    public final String TXT_TYPE = "txt";
    public final String IMG_TYPE = "img";
    public String type;
    public String color;
    public String content;

    public SimpleRichTextElem() {
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.type);
        out.writeString(this.color);
        out.writeString(this.content);
    }

    /**
     * Parcelable factory; each element is rebuilt through the Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Creator<SimpleRichTextElem> CREATOR = new Creator<SimpleRichTextElem>() {
        @Override
        public SimpleRichTextElem createFromParcel(Parcel in) {
            return new SimpleRichTextElem(in);
        }

        @Override
        public SimpleRichTextElem[] newArray(int size) {
            return new SimpleRichTextElem[size];
        }
    };

    public SimpleRichTextElem(Parcel in) {
        this.type = in.readString();
        this.color = in.readString();
        this.content = in.readString();
    }

}
