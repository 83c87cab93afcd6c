/*
 * Mutable model for the profile header: account name, avatar reference, an avatar status code and
 * the user's member info list. Every field except avatarStatus has a setter, so the status can
 * only be chosen at construction. The list is stored by reference, so later changes to the
 * caller's list show through getMemberInfos.
 */
package com.vallenix.android.home.setting.data;

import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ProfileMeHeaderData extends BaseData {
    public String account;
    public String avatar;
    public int avatarStatus;
    public List<MemberInfo> memberInfos;

    public ProfileMeHeaderData(String account, String avatar, int avatarStatus, List<MemberInfo> memberInfos) {
        this.account = account;
        this.avatar = avatar;
        this.avatarStatus = avatarStatus;
        this.memberInfos = memberInfos;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<MemberInfo> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(List<MemberInfo> memberInfos) {
        this.memberInfos = memberInfos;
    }
}
