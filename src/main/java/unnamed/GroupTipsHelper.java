/*
 * Groups static hooks for group tips elements, each taking a listener and a TIMGroupTipsElem. Nine
 * take a BroadcastListener, four take a GroupTipsListener, and onGroupInfoChanged alone takes a
 * plain Object so either listener type can be passed. A call leaves both the listener and the
 * element untouched, so any behaviour must be added in these bodies.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;

/**
 * Group tips handlers; all of them are empty.
 */
public final class GroupTipsHelper {

    public static void handleMemberJoin(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void handleMemberQuit(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void handleMemberKick(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void handleAdminChange(BroadcastListener listener,
                                         TIMGroupTipsElem elem) {}

    /**
     * This is the first of the four GroupTipsListener hooks: onGroupSystemTips, onGroupMemberTips,
     * onGroupInfoTips and onMemberInfoChanged.
     */
    public static void onGroupSystemTips(GroupTipsListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void onGroupMemberTips(GroupTipsListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void onGroupInfoTips(GroupTipsListener listener,
                                        TIMGroupTipsElem elem) {}

    /**
     * Called both by GroupTipsListener and by BroadcastListener implementations.
     */
    public static void onGroupInfoChanged(Object listener,
                                        TIMGroupTipsElem elem) {}

    public static void onMemberInfoChanged(GroupTipsListener listener,
                                        TIMGroupTipsElem elem) {}

    /**
     * onMemberQuit and onMemberKicked take the same parameters as handleMemberQuit and
     * handleMemberKick, so callers get the same result through either pair.
     */
    public static void onMemberQuit(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void onMemberKicked(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void onGroupTips(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void handleGroupTips(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}

    public static void processGroupTips(BroadcastListener listener,
                                        TIMGroupTipsElem elem) {}
}
