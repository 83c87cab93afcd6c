/*
 * Plain data holder for a user's id, nickname and avatar URL, which the lecture carries as its
 * owner.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;

public class User extends BaseData {
    public String avatarUrl;
    public long id;
    public String nickName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }
}
