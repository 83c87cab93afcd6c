/*
 * Resolves profiles by user id, taking the current user's profile from UserSession and anyone
 * else's from StrangerInfo. It derives an avatar URL and a display name, with fallbacks when no
 * profile is found.
 */
package unnamed;

import com.vallenix.android.im.timchat.model.StrangerInfo;
import com.tencent.imsdk.TIMUserProfile;

public class UserProfileUtils
{
    public static String getFaceUrl(String user_id) {
        TIMUserProfile profile = getProfile(user_id);
        if (profile == null) {
            return "";
        }
        return profile.getFaceUrl();
    }

    public static String getDisplayName(String user_id) {
        TIMUserProfile profile = getProfile(user_id);
        // Falls back to the raw id when there is no profile or the nickname is empty.
        if (profile == null || StringUtils2.isEmpty(profile.getNickName())) {
            return user_id;
        }
        return profile.getNickName();
    }

    public static TIMUserProfile getProfile(String user_id) {
        // user_id must be non-null because equals is called on it.
        if (user_id.equals(UserSession.getInstance().getUserId())) {
            return UserSession.getInstance().getProfile();
        }
        return StrangerInfo.getInstance().getProfile(user_id);
    }
}
