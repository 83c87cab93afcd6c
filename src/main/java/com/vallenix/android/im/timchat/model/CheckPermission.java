package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

/**
 * 聊天权限
 * true ：可以聊天
 * false : 禁止聊天
 */
public class CheckPermission extends BaseData{
    public boolean chat;

    /**
     * true means chatting is allowed, false means it is forbidden.
     */
    public boolean isChat() {
        return chat;
    }
}
