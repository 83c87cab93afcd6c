package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the user sees of another IM user: name, avatar, student number and the remark they gave.
 */
public class RelationUserInfo extends BaseData {
    public String toUserNickName;
    public String toUserAvatarUrl;
    public String toUserRemark;
    public String toUserStudentNumber;
    public boolean canUpdateRemark;

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public String getToUserRemark() {
        return toUserRemark;
    }

    public void setToUserRemark(String toUserRemark) {
        this.toUserRemark = toUserRemark;
    }

    public String getToUserStudentNumber() {
        return toUserStudentNumber;
    }

    public boolean isCanUpdateRemark() {
        return canUpdateRemark;
    }
}
