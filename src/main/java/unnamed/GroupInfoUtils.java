/*
 * Chat-list helpers over a group's detail info that delegate to GroupDetailUtils and
 * GroupCustomUtils.
 */
package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * How a group's chat shows in the chat list: its display name, and whether it is listed at all
 * (a group whose custom "Show" field is "0" is not).
 */
public class GroupInfoUtils {

    public static boolean shouldShow(TIMGroupDetailInfo info) {
        // Only the exact value "0" hides a group; a missing field or any other value shows it.
        return !"0".equals(GroupDetailUtils.getCustomValue(info, "Show"));
    }

    public static String getDisplayName(TIMGroupDetailInfo info) {
        return GroupCustomUtils.getName(info);
    }
}
