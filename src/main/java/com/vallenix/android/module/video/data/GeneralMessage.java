/*
 * Room message payload for Gson, mapping snake_case JSON names onto camelCase fields; messageType
 * is compared with the popup and chat type constants, and targetUserIds holds the target user ids.
 */
package com.vallenix.android.module.video.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralMessage {
    public static final int TYPE_POP_NOTICE = 1;
    public static final int TYPE_POP_WARN = 2;
    public static final int TYPE_POP_ERROR = 3;

    public static final int TYPE_CHAT_WARN = 4;
    public static final int TYPE_CHAT_SYS = 4;

    @SerializedName(value = "room_id")
    public int roomId;
    public UserInfo user;
    public String message;
    @SerializedName(value = "message_type")
    public int messageType;
    @SerializedName(value = "target_user_ids")
    public List<Integer> targetUserIds;
}
