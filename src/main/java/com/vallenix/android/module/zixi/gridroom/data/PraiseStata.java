/*
 * Holds a user's praise state: the ids of users who praised them and the praised count.
 */
package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.common.data.BaseData;

public class PraiseStata extends BaseData {
    public long[] praiseUsers;
    public int praisedCount;
    public long userId;

    public long[] getPraiseUsers() {
        return praiseUsers;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public long getUserId() {
        return userId;
    }
}
