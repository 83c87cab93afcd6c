/*
 * Describes one relation group: its name, friend count, flags and friend list. The copy
 * constructor copies every field, so a caller can build a second object and then replace
 * groupFriends, inGroup or the name on it without touching the first object's fields.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;

import java.util.List;

/**
 * A relation group (a folder of friends) of the user; the copy constructor makes a filtered view.
 */
public class RelationGroup extends BaseData {
    public long id;
    public String group;
    public int friendsCount;
    public boolean canDelete;
    public boolean inGroup;
    public List<RelationGroupFriend> groupFriends;
    /**
     * Transient view state for whether the group is shown open. It is kept apart from the loaded
     * fields but is still copied by the copy constructor.
     */
    public transient boolean expanded;

    public RelationGroup(RelationGroup other) {
        this.id = other.id;
        this.group = other.group;
        this.friendsCount = other.friendsCount;
        this.canDelete = other.canDelete;
        this.inGroup = other.inGroup;
        // The list reference is shared, not copied. Changing the list's contents through either
        // object shows in both, while setGroupFriends on one only rebinds that object's field.
        this.groupFriends = other.groupFriends;
        this.expanded = other.expanded;
    }

    public long getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public List<RelationGroupFriend> getGroupFriends() {
        return groupFriends;
    }

    public void setGroupFriends(List<RelationGroupFriend> groupFriends) {
        this.groupFriends = groupFriends;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
