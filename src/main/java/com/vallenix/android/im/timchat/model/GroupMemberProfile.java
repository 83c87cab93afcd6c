/*
 * Copies a member's user, name card, role and silence value from TIMGroupMemberInfo at
 * construction, and the setters update these copies. compareTo orders by descending role number,
 * putting ROLE_OWNER before ROLE_ADMIN before other roles, and breaks ties by the pinyin of
 * getName.
 */
package com.vallenix.android.im.timchat.model;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.io.Serializable;

import unnamed.PinyinUtils;
import unnamed.ProfileSummary;
import unnamed.StringUtils;

/**
 * A group member as the member list shows it. Sorted owner first, then admins, then by the pinyin
 * of the name.
 */
public class GroupMemberProfile implements ProfileSummary, Serializable, Comparable<GroupMemberProfile> {
    /**
     * Role values matched by getRoleLabel; any other role gets an empty label.
     */
    public static final int ROLE_OWNER = 400;
    public static final int ROLE_ADMIN = 300;

    public String identify;
    public String nameCard;
    public int role;
    public long quietTime;

    public GroupMemberProfile(TIMGroupMemberInfo info) {
        identify = info.getUser();
        nameCard = info.getNameCard();
        role = info.getRole();
        quietTime = info.getSilenceSeconds();
    }

    @Override
    public String getIdentify() {
        return identify;
    }

    @Override
    public String getName() {
        // Falls back to the user id when the name card is empty.
        return StringUtils.isEmpty(nameCard) ? identify : nameCard;
    }

    /**
     * "禁言中" while the member is shut up (quietTime is the end, in seconds).
     */
    @Override
    public String getDescription() {
        return quietTime > System.currentTimeMillis() / 1000 ? "禁言中" : "";
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setName(String name) {
        nameCard = name;
    }

    public int getRole() {
        return role;
    }

    public void setRoleType(int role) {
        this.role = role;
    }

    public long getQuietTime() {
        return quietTime;
    }

    public void setQuietTime(long quietTime) {
        this.quietTime = quietTime;
    }

    public String getRoleLabel() {
        return role == ROLE_OWNER ? "群主" : role == ROLE_ADMIN ? "管理员" : "";
    }

    @Override
    public int compareTo(@NonNull GroupMemberProfile other) {
        if (role != other.role) {
            // Higher role first: owner 400 against admin 300 gives -100, so the owner sorts
            // earlier.
            return other.role - role;
        }
        // Compares the pinyin of each display name ignoring case, so a member with no name card
        // sorts by the pinyin of the user id.
        return PinyinUtils.toPinyin(getName()).compareToIgnoreCase(PinyinUtils.toPinyin(other.getName()));
    }
}
