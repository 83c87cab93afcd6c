/*
 * Pairs one group id with the count of unread messages in that group that mention the user, each
 * read back through a getter.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's state in one IM group, as the server reports it.
 */
public class ImUserGroupDetail extends BaseData {
    public String groupId;
    public int unreadAtMeMessageCount;

    public String getGroupId() {
        return groupId;
    }

    public int getUnreadAtMeMessageCount() {
        return unreadAtMeMessageCount;
    }
}
