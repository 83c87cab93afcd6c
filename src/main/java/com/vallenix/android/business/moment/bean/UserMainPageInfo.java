/*
 * Gathers a user's profile page data: follow, fan and post counts, the user and relation objects,
 * a community, a price and teacher and replier flags. copyState refreshes a chosen subset from
 * another instance. getUserRelation links the relation to the user before returning it.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class UserMainPageInfo extends BaseData implements Serializable{
    public int columnFollowNum;
    public int fanNum;
    public int postNum;
    public UserInfo userInfoRet;
    public UserRelation userRelationRet;
    public int userFollowNum;
    public String desc;
    public String authInfo;
    public CommunityInfo communityInfo;
    public double price;
    public int isOneByOneTeacher;
    public long teacherId;
    public int isReplier;
    public int authEntry;

    /**
     * Copies the four counts, authEntry and the userInfoRet and userRelationRet references; the
     * objects themselves are shared, not duplicated. desc, authInfo, communityInfo, price and the
     * teacher and replier fields keep this object's values. The argument must not be null.
     */
    public void copyState(UserMainPageInfo userInfo) {
        this.columnFollowNum = userInfo.columnFollowNum;
        this.fanNum = userInfo.fanNum;
        this.postNum = userInfo.postNum;
        this.userFollowNum = userInfo.userFollowNum;

        this.userInfoRet = userInfo.userInfoRet;
        this.userRelationRet = userInfo.userRelationRet;

        this.authEntry = userInfo.authEntry;
    }
    public int getColumnFollowNum() {
        return columnFollowNum;
    }

    public int getFanNum() {
        return fanNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getUserFollowNum() {
        return userFollowNum;
    }

    public String getDesc() {
        return desc;
    }

    public UserInfo getUserInfo() {
        return userInfoRet;
    }

    public UserRelation getUserRelation() {
        // This works the same way as in Post: the user's id is written into the relation only
        // while its targetId is still 0.
        if (userInfoRet != null && userRelationRet != null) {
            userRelationRet.setTargetId(userInfoRet.getUserId());
        }
        return userRelationRet;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public CommunityInfo getCommunityInfo() {
        return communityInfo;
    }

    public void setCommunityInfo(CommunityInfo communityInfo) {
        this.communityInfo = communityInfo;
    }

    public double getPrice() {
        return price;
    }

    public boolean isOneByOneTeacher() {
        // Only 1 counts as true, the same rule isReplier uses.
        return isOneByOneTeacher == 1;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public boolean isReplier() {
        return isReplier == 1;
    }

    public boolean isShowAuth() {
        // Any positive value shows the entry: 1 or 2 gives true, while 0 or a negative value gives
        // false.
        return authEntry > 0;
    }
}
