/*
 * Serializable sales comment data with a nested User holding the nickname, avatar and member info.
 * The getters for those three dereference user directly, so user must be non-null before they are
 * called. getPictures and getTags return a new empty list when the field is null; adding to that
 * list does not store anything back in the field.
 */
package com.vallenix.android.business.sales_view;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesComment extends BaseData implements Serializable {
    public String comment;
    public List<String> pictures;
    public List<String> tags;
    public int score;
    public User user;
    public long createdTime;

    public String getNickName() {
        return user.nickName;
    }

    public String getAvtarUrl() {
        return user.avatarUrl;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public MemberIconInfo getMemberInfo() {
        return user.memberInfo;
    }

    public List<String> getPictures() {
        return pictures == null ? new ArrayList<>() : pictures;
    }

    public int getScore() {
        return score;
    }

    public List<String> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    public static class User extends BaseData implements Serializable {
        public String nickName;
        public String avatarUrl;
        public MemberIconInfo memberInfo;
    }
}
