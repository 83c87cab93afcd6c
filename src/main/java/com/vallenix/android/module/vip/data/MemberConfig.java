/*
 * Parcelable holder for one membership card: its type and category ids, texts, colors, icons, a
 * selected flag, a linked sale id and a list of MemberBenefit entries. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with the benefit list last. Each
 * benefit in the list is rebuilt through MemberBenefit.CREATOR, so its memberModuleType comes back
 * as 0. Fields are public and are mostly set directly; aggregateBenefitUrl is the only one with a
 * setter.
 */
package com.vallenix.android.module.vip.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

/*
 * 用户可购买或已购会员相关类
 *
 * 包含会员相关基础信息和会员权益信息等
 */
public class MemberConfig extends BaseData implements Parcelable {

    public MemberConfig() {}

    /**
     * The read order mirrors writeToParcel field for field: thirteen scalars, the selected byte,
     * memberSaleCenterId and finally the benefit list.
     */
    public MemberConfig(Parcel in) {
        memberType = in.readInt();
        memberCat = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        userCount = in.readInt();
        bgImage = in.readString();
        bgColor = in.readString();
        shadowColor = in.readString();
        textColor = in.readString();
        icon = in.readString();
        grayIcon = in.readString();
        aggregateBenefitUrl = in.readString();
        // selected travels as a single byte, and any nonzero value reads back as true.
        selected = in.readByte() != 0;
        memberSaleCenterId = in.readInt();
        // The list is rebuilt through MemberBenefit.CREATOR. A null list written by writeTypedList
        // is read back as null rather than as an empty list, so callers must still null-check
        // memberBenefits.
        memberBenefits = in.createTypedArrayList(MemberBenefit.CREATOR);
    }

    public static final Creator<MemberConfig> CREATOR = new Creator<MemberConfig>() {
        @Override
        public MemberConfig createFromParcel(Parcel in) {
            return new MemberConfig(in);
        }

        @Override
        public MemberConfig[] newArray(int size) {
            return new MemberConfig[size];
        }
    };

    // 会员类型
    public int memberType;
    // 会员大类
    public int memberCat;
    // 会员卡名称
    public String title;
    // 会员卡下标描述
    public String subTitle;
    // 会员卡背景图下标人数
    public int userCount;
    // 会员卡背景图
    public String bgImage;
    // 会员卡背景纯色
    public String bgColor;
    // 会员卡阴影颜色
    public String shadowColor;
    // 会员卡下标文字颜色
    public String textColor;
    // 会员图标
    public String icon;
    // 会员灰色图标
    public String grayIcon;
    // 聚合权益页面链接
    public String aggregateBenefitUrl;
    // 是否选中
    public boolean selected;
    // 关联商品ID
    public int memberSaleCenterId;
    // 会员权益信息
    public ArrayList<MemberBenefit> memberBenefits;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(memberType);
        parcel.writeInt(memberCat);
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeInt(userCount);
        parcel.writeString(bgImage);
        parcel.writeString(bgColor);
        parcel.writeString(shadowColor);
        parcel.writeString(textColor);
        parcel.writeString(icon);
        parcel.writeString(grayIcon);
        parcel.writeString(aggregateBenefitUrl);
        // Parcel has no boolean writer here, so selected is encoded as 1 or 0 to match the
        // readByte check in the constructor.
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
        parcel.writeInt(memberSaleCenterId);
        // Must stay the last write, because the constructor reads the typed list only after
        // memberSaleCenterId.
        parcel.writeTypedList(memberBenefits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAggregateBenefitUrl() {
        return aggregateBenefitUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getGrayIcon() {
        return grayIcon;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<MemberBenefit> getMemberBenefits() {
        return memberBenefits;
    }

    public int getMemberCat() {
        return memberCat;
    }

    public int getMemberSaleCenterId() {
        return memberSaleCenterId;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public int getUserCount() {
        return userCount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only setter. All other fields are assigned directly through their public
     * declarations.
     */
    public void setAggregateBenefitUrl(String aggregateBenefitUrl) {
        this.aggregateBenefitUrl = aggregateBenefitUrl;
    }
}
