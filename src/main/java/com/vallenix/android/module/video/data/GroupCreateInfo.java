/*
 * Holds a list of GroupInfo records with a room id and a user, exposed through getters.
 */
package com.vallenix.android.module.video.data;

import java.util.List;

public class GroupCreateInfo {
    public List<GroupInfo> group_infos;
    public int room_id;
    public UserInfo user;

    public List<GroupInfo> getGroup_infos() {
        return group_infos;
    }

    public int getRoom_id() {
        return room_id;
    }

    public UserInfo getUser() {
        return user;
    }
}
