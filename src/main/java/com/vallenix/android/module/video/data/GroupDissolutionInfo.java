/*
 * Holds a group id, room id and user, exposed through getters, with no setters or constructor
 * arguments.
 */
package com.vallenix.android.module.video.data;

public class GroupDissolutionInfo {
    public int group_id;
    public int room_id;
    public UserInfo user;

    public int getGroup_id() {
        return group_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public UserInfo getUser() {
        return user;
    }
}
