/*
 * Pairs a group's detail info, fixed at construction, with the user's self info, which is set
 * later and may stay null. The getters fall back to defaults until the self info arrives.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

/**
 * One of the user's groups: its details and, once known, the user's own member info in it.
 */
public class GroupItem {
    public final TIMGroupDetailInfo detailInfo;
    public TIMGroupSelfInfo selfInfo;

    public GroupItem(TIMGroupDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public TIMGroupDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public void setSelfInfo(TIMGroupSelfInfo selfInfo) {
        this.selfInfo = selfInfo;
    }

    public String getIdentify() {
        return detailInfo.getGroupId();
    }

    public TIMGroupReceiveMessageOpt getReceiveMessageOpt() {
        // Until self info is set, the group counts as receive and notify.
        return selfInfo == null ? TIMGroupReceiveMessageOpt.ReceiveAndNotify : selfInfo.getRecvOpt();
    }

    public int getRole() {
        // The role is 0 until self info is set, which matches neither ROLE_OWNER nor ROLE_ADMIN in
        // GroupMemberUtils.
        return selfInfo == null ? 0 : selfInfo.getRole();
    }
}
