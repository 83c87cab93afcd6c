package unnamed;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Callbacks for group tips elements from the IM SDK, one method per kind of event.
 * Registered with GroupTipsDispatcher, it picks the group tips out of new messages: every tip is
 * received; a group added, removed or changed also gets its own call.
 */
public interface BroadcastListener extends GroupTipsListener {
    default void onGroupTipsReceived(TIMGroupTipsElem elem) {
    }

    default void onGroupTipsAdded(TIMGroupTipsElem elem) {
    }

    default void onGroupTipsRemoved(TIMGroupTipsElem elem) {
    }

    default void onGroupTipsChanged(TIMGroupTipsElem elem) {
    }

    @Override
    default void onNewMessages(List<TIMMessage> list) {
        if (list == null) {
            return;
        }
        for (TIMMessage message : list) {
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (!(elem instanceof TIMGroupTipsElem)) {
                    continue;
                }
                TIMGroupTipsElem tipsElem = (TIMGroupTipsElem) elem;
                onGroupTipsReceived(tipsElem);
                if (tipsElem.getTipsType() == null) {
                    continue;
                }
                switch (tipsElem.getTipsType()) {
                    case AaddGroup:
                        onGroupTipsAdded(tipsElem);
                        break;
                    case DelGroup:
                        onGroupTipsRemoved(tipsElem);
                        break;
                    case ModifyGroupInfo:
                        onGroupTipsChanged(tipsElem);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
