/*
 * Holds one benefit entry as public fields and carries it across Android parcels. writeToParcel
 * writes the id and then six strings in a fixed order, and the Parcel constructor reads them back
 * in that same order. memberModuleType is never written, so a copy rebuilt from a parcel always
 * has it at 0.
 */
package com.vallenix.android.module.vip.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class MemberBenefit extends BaseData implements Parcelable {

    public int id;
    public String title;
    public String subTitle;
    public String bannerImage;
    public String descImage;
    public String linkUrl;
    public String linkText;

    // Not written to the parcel
    public int memberModuleType;

    public MemberBenefit() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any new parcelled field
     * must go at the same position in both places, or every later value is shifted into the wrong
     * field.
     */
    public MemberBenefit(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        bannerImage = in.readString();
        descImage = in.readString();
        linkUrl = in.readString();
        linkText = in.readString();
    }

    /**
     * Parcelable factory that Parcel uses to rebuild instances. Typed lists of benefits, such as
     * the one in MemberConfig, are read back through it.
     */
    public static final Creator<MemberBenefit> CREATOR = new Creator<MemberBenefit>() {
        @Override
        public MemberBenefit createFromParcel(Parcel in) {
            return new MemberBenefit(in);
        }

        @Override
        public MemberBenefit[] newArray(int size) {
            return new MemberBenefit[size];
        }
    };

    public String getBannerImage() {
        return bannerImage;
    }

    public String getDescImage() {
        return descImage;
    }

    public int getId() {
        return id;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMemberModuleType() {
        return memberModuleType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: int id first, then title, subTitle, bannerImage,
        // descImage, linkUrl and linkText.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(bannerImage);
        dest.writeString(descImage);
        dest.writeString(linkUrl);
        dest.writeString(linkText);
    }
}
