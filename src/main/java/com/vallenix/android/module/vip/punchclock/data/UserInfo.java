/*
 * Profile of a ranked user: id, nickname and avatar URL.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class UserInfo extends BaseData {
    public int id;
    public String nickName;
    public String avatarUrl;
}
