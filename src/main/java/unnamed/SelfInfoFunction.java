/*
 * An RxJava mapping step that holds the group item map given at construction. For each self-info
 * map it receives, it returns whatever GroupInfo.mergeSelfInfo builds from the two maps, and any
 * exception from the merge reaches the stream as an error.
 */
package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.vallenix.android.im.timchat.model.GroupInfo;

import io.reactivex.functions.Function;
import java.util.Map;

/**
 * Puts the user's own member info into the group items fetched alongside it.
 */
public final class SelfInfoFunction implements Function<Map<String, TIMGroupSelfInfo>, Map<String, GroupItem>> {
    public final Map<String, GroupItem> groupItemMap;

    public SelfInfoFunction(Map<String, GroupItem> groupItemMap) {
        this.groupItemMap = groupItemMap;
    }

    @Override
    public Map<String, GroupItem> apply(Map<String, TIMGroupSelfInfo> selfInfoMap) throws Exception {
        return GroupInfo.mergeSelfInfo(groupItemMap, selfInfoMap);
    }
}
