/*
 * User record carrying a type code from the USER_TYPE_ constants, an avatar, an entry time, a
 * location and a display name. getName falls back to the id, and getCity pulls a segment out of a
 * pipe-delimited location.
 */
package com.vallenix.android.module.video.data;

import unnamed.StringUtils;

public class UserInfo {

    public static final int USER_TYPE_UNKNOWN = 0;
    public static final int USER_TYPE_TEACHER = 1;
    public static final int USER_TYPE_STUDENT = 2;
    public static final int USER_TYPE_ADMIN = 3;
    public static final int USER_TYPE_ASSISTANT_GLOBAL = 4;
    // 怪异的类型区分。
    public static final int USER_TYPE_ASSISTANT_GROUP = 14;
    public static final int USER_TYPE_STUDENT_INTERACTIVE_SCREEN = 15;
    public String avatar;
    public long entryTime;
    public int id;
    /**
     * This field has no setter, so only a direct field write or deserialization fills it.
     */
    public String location;
    public String name;
    public int type;

    public UserInfo() {
    }

    public UserInfo(int id, int type, String name) {
        // Same as the four-argument constructor, with the avatar left null.
        this(id, type, name, null);
    }

    public UserInfo(int id, int type, String name, String avater) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.avatar = avater;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The argument to split is a regular expression, so the pipe has to be escaped. For "X|Y|Z"
     * the array is [X, Y, Z] and the result is "Y". For "X" there is only one element, so the
     * result is "". A null or empty location returns "" before any split happens.
     */
    public String getCity() {
        if (StringUtils.isEmpty(getLocation())) {
            return "";
        }
        String[] array = getLocation().split("\\|");
        return array.length > 1 ? array[1] : "";
    }

    public long getEntryTime() {
        return entryTime;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return this.location;
    }

    /**
     * A null or empty name falls back to the id as text, so id 42 gives "42". A name made only of
     * whitespace is still returned as it is.
     */
    public String getName() {
        if (name == null || name.isEmpty()) {
            // 获取不到友好名称时，显示用户ID。
            return String.valueOf(id);
        }
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
