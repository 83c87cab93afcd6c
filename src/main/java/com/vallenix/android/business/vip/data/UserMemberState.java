/*
 * One user's state for one member type: whether they are a member now, whether they ever were, and
 * when membership expires.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 用户在一种会员下的状态。
 */
public class UserMemberState extends BaseData {
    public int memberType;
    public boolean member;
    public boolean hasBeenMember;
    /**
     * A long time value whose unit is not fixed here.
     */
    public long expireTime;

    public int getMemberType() {
        return memberType;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isHasBeenMember() {
        return hasBeenMember;
    }

    /**
     * hasBeenMember is the only field here with a setter.
     */
    public void setHasBeenMember(boolean hasBeenMember) {
        this.hasBeenMember = hasBeenMember;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
