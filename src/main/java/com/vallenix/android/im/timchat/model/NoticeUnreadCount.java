/*
 * Wraps a single unread notice count in a data object.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class NoticeUnreadCount extends BaseData {
    public int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
