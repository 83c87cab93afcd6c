/*
 * Holds one flag telling whether read status should be shown in a conversation.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class ConversationConfig extends BaseData {
    public boolean displayReadStatus;

    public boolean isDisplayReadStatus() {
        return displayReadStatus;
    }
}
