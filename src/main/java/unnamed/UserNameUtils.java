/*
 * Picks the name shown for a ranking user and falls back to the id when no nickname is set.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.module.vip.punchclock.data.UserInfo;

/**
 * Names shown for users in rankings.
 */
public class UserNameUtils {

    /** The nick name; a user without one shows as "用户" and the id. */
    public static String getUserName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            return userInfo.nickName;
        }
        // For example, id 5 gives "用户5"; a null userInfo gives "" instead.
        return "用户" + userInfo.id;
    }
}
