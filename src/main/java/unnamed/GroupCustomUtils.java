/*
 * Display-name lookup built on GroupDetailUtils.getCustomValue.
 */
package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * The group's display name: the custom "GroupName" field when set, otherwise the IM group name.
 */
public class GroupCustomUtils {

    public static String getName(TIMGroupDetailInfo info) {
        String name = GroupDetailUtils.getCustomValue(info, "GroupName");
        // A missing field (null) and an empty value both fall back to getGroupName().
        return StringUtils.isEmpty(name) ? info.getGroupName() : name;
    }
}
