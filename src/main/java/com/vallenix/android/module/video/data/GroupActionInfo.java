/*
 * Group membership event in a room: action is 1 for join or 2 for quit, with an acting user, a
 * target user and an update_online_members flag, all read through getters.
 */
package com.vallenix.android.module.video.data;

public class GroupActionInfo {
    public static final int ACTION_JOIN = 1;
    public static final int ACTION_QUIT = 2;

    public int group_id;
    public int room_id;
    public int action;
    public UserInfo user;
    public UserInfo target_user;
    public boolean update_online_members;

    public int getAction() {
        return action;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public UserInfo getTarget_user() {
        return target_user;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isUpdate_online_members() {
        return update_online_members;
    }
}
