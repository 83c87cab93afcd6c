/*
 * Display name for a group that tolerates null input.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * The name shown for a group: its name, or its id when it has none.
 */
public class GroupNames {

    public static String getName(TIMGroupDetailInfo detailInfo) {
        if (detailInfo == null) {
            return "";
        }
        // A null or empty name falls back to the group id.
        return TextUtils.isEmpty(detailInfo.getGroupName()) ? detailInfo.getGroupId() : detailInfo.getGroupName();
    }
}
