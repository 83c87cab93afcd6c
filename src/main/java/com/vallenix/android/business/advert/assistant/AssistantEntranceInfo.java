/*
 * Holds one assistant entrance: a link, its link type, a picture URL and whether to show it, made
 * Parcelable so it can travel in intents and bundles.
 */
package com.vallenix.android.business.advert.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

public class AssistantEntranceInfo extends BaseData implements Parcelable {
    /**
     * Shared response built with the no-arg constructor, so every user of it sees the same object.
     */
    public static final BaseRsp<AssistantEntranceInfo> EMPTY_ENTRANCE_INFO = new BaseRsp<>();

    public static final String ENTRANCE_HOME = "14";
    public static final String MODEL_TEST_REPORT = "15";
    public static final String GUFEN_REPORT = "16";
    public static final String ENTRANCE_REGISTER = "18";

    public String link;
    public int linkType;
    public String picUrl;
    public boolean show;

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isShow() {
        return show;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; reordering
        // either side misaligns every later field.
        dest.writeString(this.link);
        dest.writeInt(this.linkType);
        dest.writeString(this.picUrl);
        // The boolean goes out as byte 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    public AssistantEntranceInfo() {
    }

    public AssistantEntranceInfo(Parcel in) {
        this.link = in.readString();
        this.linkType = in.readInt();
        this.picUrl = in.readString();
        this.show = in.readByte() != 0;
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, as Android requires for
     * Parcelable types.
     */
    public static final Parcelable.Creator<AssistantEntranceInfo> CREATOR = new Parcelable.Creator<AssistantEntranceInfo>() {
        @Override
        public AssistantEntranceInfo createFromParcel(Parcel source) {
            return new AssistantEntranceInfo(source);
        }

        @Override
        public AssistantEntranceInfo[] newArray(int size) {
            return new AssistantEntranceInfo[size];
        }
    };
}
