/*
 * Helpers on the user's self info and profile in a group; both helpers accept null arguments.
 */
package unnamed;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

/**
 * The user's standing in a group chat: the name they post notices under and whether they may.
 */
public class GroupMemberUtils {
    /**
     * Role values compared with TIMGroupSelfInfo.getRole().
     */
    public static final int ROLE_OWNER = 400;
    public static final int ROLE_ADMIN = 300;

    /**
     * The group name card, else the nickname, else the account.
     */
    public static String getMemberState(TIMGroupSelfInfo selfInfo, TIMUserProfile profile) {
        if (selfInfo != null && !StringUtils.isEmpty(selfInfo.getNameCard())) {
            return selfInfo.getNameCard();
        }
        if (profile != null && !StringUtils.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        }
        if (profile != null && !StringUtils.isEmpty(profile.getIdentifier())) {
            return profile.getIdentifier();
        }
        // The last resort is the account from self info. With no self info and no usable profile
        // field, the result is an empty string.
        return selfInfo == null ? "" : selfInfo.getUser();
    }

    /**
     * Owners and admins manage the group's notices.
     */
    public static boolean getSelfState(TIMGroupSelfInfo selfInfo) {
        // Null self info gives false, as does any role other than these two, including 0.
        return selfInfo != null && (selfInfo.getRole() == ROLE_OWNER || selfInfo.getRole() == ROLE_ADMIN);
    }
}
