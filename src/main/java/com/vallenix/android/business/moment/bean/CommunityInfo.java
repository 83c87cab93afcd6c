/*
 * Holds a community id and whether the user has joined it, both read-only here.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

public class CommunityInfo extends BaseData {
    public int id;
    public boolean hasJoinCommunity;

    public int getId() {
        return id;
    }

    public boolean isHasJoinCommunity() {
        return hasJoinCommunity;
    }
}
