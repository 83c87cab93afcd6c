/*
 * Callback interface that GroupEventManager calls on each registered listener; each handled tip
 * type maps to one method.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;

import java.util.List;

/**
 * Group membership and conversation refresh events of the IM SDK.
 */
public interface GroupEventListener {

    void onMemberJoin(TIMGroupTipsElem elem);

    void onMemberQuit(TIMGroupTipsElem elem);

    void onMemberKicked(TIMGroupTipsElem elem);

    void onGroupInfoChanged(TIMGroupTipsElem elem);

    /**
     * Relayed from the SDK's refresh listener, with no arguments.
     */
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
