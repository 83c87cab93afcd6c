/*
 * Holds a user's avatar URL, nickname and numeric id as decoded from JSON, with read-only getters;
 * userId defaults to 0 when the field is missing.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

public class BaseUserInfo extends BaseData {

    /**
     * 头像
     */
    public String headUrl;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 用户ID
     */
    public int userId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }
}
