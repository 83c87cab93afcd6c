/*
 * Holds a user's account profile as public fields, with a getter that returns only the picture
 * name.
 */
package com.vallenix.android.business.common.api;

import com.vallenix.android.common.data.BaseData;

public class UserInfoApi$UserInfo extends BaseData {

    public long createdTime;
    public String email;
    public String headUrl;
    public String identity;
    public String nickName;
    public String phone;
    public String picName;
    public int userId;

    public String getPicName() {
        return this.picName;
    }
}
