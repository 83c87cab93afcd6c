/*
 * Holds one row of a follow or fan list: the user's info, the relation to that user, a post count
 * and a score, with accessors that return false for the relation flags when no relation is
 * present.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.fans.follow.data;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.data.BaseData;

public class FollowItem extends BaseData {
    public UserInfo userInfoRet;
    public UserRelation userRelationRet;
    public int postNum;
    public long score;

    public UserInfo getUserInfo() {
        return userInfoRet;
    }

    /**
     * 返回前把关系的 targetId 同步为该用户的 userId
     */
    public UserRelation getUserRelation() {
        if (userRelationRet != null && userInfoRet != null) {
            userRelationRet.setTargetId(userInfoRet.getUserId());
        }
        return userRelationRet;
    }

    /**
     * Both flag checks return false when no relation was supplied, so callers need no null check.
     */
    public boolean isFollow() {
        return userRelationRet != null && userRelationRet.isFollow();
    }

    public boolean isFan() {
        return userRelationRet != null && userRelationRet.isFan();
    }

    public int getPostNum() {
        return postNum;
    }

    public long getScore() {
        return score;
    }
}
