/*
 * Plain user record read from JSON: numeric id, nickname and avatar URL, with matching getters and
 * no other logic.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

public class User extends BaseData {
    public long id;
    public String nickName;
    public String avatarUrl;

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
