/*
 * Wraps one UserInfo, and getUserId returns 0 when no user is present.
 */
package com.vallenix.android.module.video.data;

public class TrumanUserInfo {

    public UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        if (user != null) {
            return user.getId();
        }
        return 0;
    }
}
