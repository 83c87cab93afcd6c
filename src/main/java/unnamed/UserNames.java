/*
 * Shows a user's nickname, or the numeric id as text when the nickname is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.module.vip.punchclock.data.UserInfo;

public class UserNames {
    public static String getDisplayName(UserInfo realmUserInfo) {
        return !TextUtils.isEmpty(realmUserInfo.nickName) ?
                realmUserInfo.nickName : String.valueOf(realmUserInfo.id);
    }
}
