/*
 * Keyed room attribute record: a key and a string value with create, update and lapsed times, plus
 * a room id, user and action code set outside the constructor.
 */
package com.vallenix.android.module.video.data;

public class BizAttr {
    /**
     * Known values for key.
     */
    public static final String KEY_LARGE_SCREEN_INFO = "largeScreenInfo";
    public static final String KEY_READY_USER_LIST = "readyUserList";
    public static final String KEY_ROOM_STAGE = "roomStage";

    /**
     * Values for action; an unset action stays 0, matching neither.
     */
    public static final int ACTION_UPDATE = 1;
    public static final int ACTION_DELETE = 2;

    public String key;
    public String value;
    public int room_id;

    public long create_time;
    public long update_time;
    public long lapsed_time;
    public UserInfo user;
    public int action;

    /**
     * room_id, user and action keep their defaults of 0, null and 0 until assigned directly.
     */
    public BizAttr(String key, String value, long createTime, long updateTime, long lapsedTime) {
        this.key = key;
        this.value = value;
        this.create_time = createTime;
        this.update_time = updateTime;
        this.lapsed_time = lapsedTime;
    }

    public int getAction() {
        return action;
    }

    public long getCreateTime() {
        return create_time;
    }

    public String getKey() {
        return key;
    }

    public long getLapsedTime() {
        return lapsed_time;
    }

    public int getRoomId() {
        return room_id;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }
}
