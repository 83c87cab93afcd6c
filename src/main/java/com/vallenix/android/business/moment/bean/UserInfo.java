/*
 * Describes a user profile as parsed by Gson, with some JSON keys renamed to other field names. It
 * covers role, certification, membership, replier and teacher details. Flag fields use 0/1 ints
 * that read as true only for 1. The class also serves as a SelectableItem, so it can sit in
 * selection lists: it keeps its own selected state, is always enabled and never exclusive, and
 * matches other items by userId.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.SelectableItem;

public class UserInfo extends BaseData implements Serializable, SelectableItem {
    public String portraitUrl;
    public String displayName;

    public long userId;
    public int userRole;

    /**
     * The JSON key is "authTypeRets", which fills the authTypes array.
     */
    @SerializedName("authTypeRets")
    public AuthType[] authTypes;
    public String authInfo;

    /**
     * The JSON key is "memberInfoRet"; isShowVip reads it.
     */
    @SerializedName("memberInfoRet")
    public MemberIconInfo memberInfo;

    public long teacherId;
    public ExtendInfo extendInfo;

    public String replierLabel;
    /**
     * Holds the SelectableItem selection state. Because it is not transient, Gson also reads and
     * writes it.
     */
    public boolean selected;
    public int replyNum;
    public int answerLikeNum;
    public int isReplier;
    public double score;
    public float price;
    public int isOneByOneTeacher;
    /**
     * The JSON key "teacherCanOrder" arrives as a real boolean, unlike the 0/1 int flags.
     */
    @SerializedName("teacherCanOrder")
    public boolean isOneToOneBookingEnable;

    public int[][] highlights;



    /**
     * These are the values userRole can hold.
     */
    public static final int USER_ROLE_COMMON = 1;
    public static final int USER_ROLE_OFFICIAL = 2;
    public static final int USER_ROLE_TEACHER = 3;
    public static final int USER_ROLE_CORE = 4;

    public int[][] getHighlights() {
        return highlights;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }


    public int getUserRole() {
        return userRole;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public double getScore() {
        return score;
    }

    public float getPrice() {
        return price;
    }



    public String getDisplayName() {
        return displayName;
    }

    public String getReplierLabel() {
        return replierLabel;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getAnswerLikeNum() {
        return answerLikeNum;
    }

    public boolean isReplier() {
        // Only 1 counts as true; 0, 2 or any other value gives false.
        return isReplier == 1;
    }

    public boolean isOneByOneTeacher() {
        return isOneByOneTeacher == 1;
    }

    public AuthType[] getAuthTypes() {
        return authTypes;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public boolean isShowVip() {
        // Returns false when memberInfo is null instead of dereferencing it.
        return memberInfo != null && memberInfo.isShowVip();
    }



    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean equals(SelectableItem another) {
        // This is the SelectableItem method, an overload separate from Object.equals, which stays
        // identity-based. Items match when both are UserInfo with the same userId.
        if (another instanceof UserInfo && getUserId() == ((UserInfo) another).getUserId()) {
            return true;
        }
        return false;
    }
}
