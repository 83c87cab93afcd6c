/*
 * Holds a group id and its unread mention count, the same two fields as ImUserGroupDetail, each
 * exposed through a getter.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

/**
 * One of the user's IM groups with the number of unread messages that mention the user.
 */
public class ImUserGroupSummary extends BaseData {
    public String groupId;
    public int unreadAtMeMessageCount;

    public String getGroupId() {
        return groupId;
    }

    public int getUnreadAtMeMessageCount() {
        return unreadAtMeMessageCount;
    }
}
