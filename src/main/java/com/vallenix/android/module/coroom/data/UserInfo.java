/*
 * Plain holder of one seated user's id, nickname and avatar address, with no behavior.
 */
package com.vallenix.android.module.coroom.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A student sitting in a study room.
 */
public class UserInfo extends BaseData {
    public int userId;
    public String nickName;
    public String avatarUrl;
}
