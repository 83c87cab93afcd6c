/*
 * Gson payload pairing an acting user with a target user in a room, with target_user and room_id
 * mapped to camelCase.
 */
package com.vallenix.android.module.video.data;

import com.google.gson.annotations.SerializedName;

public class KickUserMessage {
    public UserInfo user;
    @SerializedName(value = "target_user")
    public UserInfo targetUser;
    @SerializedName(value = "room_id")
    public int roomId;
}
