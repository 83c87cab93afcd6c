/*
 * Holds one ranked user: an int rank, which CampRankMessage.getUserByRanking matches on, plus a
 * nick name and a head URL with getters.
 */
package com.vallenix.android.im.timchat.utils;

import com.vallenix.android.common.data.BaseData;

public class CampUtils$CampRankUser extends BaseData {
    public int rank;
    public String nickName;
    public String headUrl;

    public CampUtils$CampRankUser() {
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getNickName() {
        return this.nickName;
    }
}
