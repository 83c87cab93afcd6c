/*
 * A named group with an id, number, turn value, member list and a list of online member ids; both
 * lists start null and are created on the first add.
 */
package com.vallenix.android.module.video.data;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    public String name;
    public int id;
    public int group_number;
    public int turn;
    public List<UserInfo> members;
    public List<Integer> online_members;

    public GroupInfo(int uid, String name) {
        this.id = uid;
        this.name = name;
    }

    /**
     * Appends without checking for duplicates; getMembers returns null until the first add.
     */
    public void addMember(UserInfo userInfo) {
        if (members == null) {
            members = new ArrayList<>();
        }
        members.add(userInfo);
    }

    /**
     * Same lazy creation for ids; a repeated id is stored twice.
     */
    public void addOnlineMember(int id) {
        if (online_members == null) {
            online_members = new ArrayList<>();
        }
        online_members.add(id);
    }

    public int getGroup_number() {
        return group_number;
    }

    public int getId() {
        return id;
    }

    public List<UserInfo> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getOnline_members() {
        return online_members;
    }

    public int getTurn() {
        return turn;
    }
}
