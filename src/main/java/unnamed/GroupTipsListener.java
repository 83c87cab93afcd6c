/*
 * One callback interface serves two routers: GroupTipsDispatcher calls onNewMessages, and
 * GroupTipsManager calls the member and group methods according to the tip's type. The revoke,
 * receipt and tips defaults hand the listener itself to ImMessageDefaults or GroupTipsHelper.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

/**
 * IM events a screen may follow: new messages, revokes and receipts (through GroupTipsDispatcher)
 * and group tips by kind (through GroupTipsManager). Every method does nothing unless overridden.
 */
public interface GroupTipsListener {

    /**
     * Receives the SDK's whole batch unfiltered, and the default ignores it.
     */
    default void onNewMessages(List<TIMMessage> list) {
    }

    default void onMessageRevoked(TIMMessageLocator locator) {
        ImMessageDefaults.onMessageRevoked(this, locator);
    }

    default void onRecvReceipt(List<TIMMessageReceipt> list) {
        ImMessageDefaults.onRecvReceipt(this, list);
    }

    /**
     * GroupTipsManager calls this for Join tips and onMemberQuit for Quit tips. Both default to
     * doing nothing.
     */
    default void onMemberJoined(TIMGroupTipsElem elem) {
    }

    default void onMemberQuit(TIMGroupTipsElem elem) {
    }

    default void onMemberInfoChanged(TIMGroupTipsElem elem) {
        GroupTipsHelper.onMemberInfoChanged(this, elem);
    }

    /**
     * For ModifyGroupInfo tips, this is called just before onGroupInfoTips with the same elem.
     */
    default void onGroupInfoChanged(TIMGroupTipsElem elem) {
        GroupTipsHelper.onGroupInfoChanged(this, elem);
    }

    /**
     * Kicks and admin changes.
     */
    default void onGroupMemberTips(TIMGroupTipsElem elem) {
        GroupTipsHelper.onGroupMemberTips(this, elem);
    }

    default void onGroupInfoTips(TIMGroupTipsElem elem) {
        GroupTipsHelper.onGroupInfoTips(this, elem);
    }

    /**
     * Tips of any other kind.
     */
    default void onGroupSystemTips(TIMGroupTipsElem elem) {
        GroupTipsHelper.onGroupSystemTips(this, elem);
    }
}
