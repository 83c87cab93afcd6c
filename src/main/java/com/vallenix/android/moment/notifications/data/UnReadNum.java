/*
 * Read-only pair of a message type and its unread count; with no setters, both stay 0 unless
 * filled by reflection.
 */
package com.vallenix.android.moment.notifications.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The number of unread messages of one type.
 */
public class UnReadNum extends BaseData {
    private int msgType;
    private int unreadNum;

    public int getMsgType() {
        return msgType;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
