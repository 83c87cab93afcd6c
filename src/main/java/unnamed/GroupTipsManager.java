/*
 * A shared singleton takes each group tip from the IM SDK and drops it if the tip or its type is
 * null. Otherwise it calls one or two GroupTipsListener methods on every registered listener,
 * chosen by the tip type. Listeners are called in registration order, and each one gets all of its
 * calls before the next listener starts.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives group tips from the IM SDK and passes each to the registered listeners by kind.
 */
public class GroupTipsManager implements TIMGroupEventListener {
    public static final GroupTipsManager INSTANCE = new GroupTipsManager();

    public final List<GroupTipsListener> listeners = new CopyOnWriteArrayList<>();

    public static GroupTipsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null and duplicate listeners are ignored, so each listener gets one round of calls per tip.
     */
    public void addListener(GroupTipsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GroupTipsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops every listener at once, so later tips reach no one until a listener is added again.
     */
    public void reset() {
        listeners.clear();
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        // A switch on a null enum throws, hence this check.
        if (elem == null || elem.getTipsType() == null) {
            return;
        }
        for (GroupTipsListener listener : listeners) {
            switch (elem.getTipsType()) {
                case Join:
                    listener.onMemberJoined(elem);
                    break;
                case Quit:
                    listener.onMemberQuit(elem);
                    break;
                // Kick, SetAdmin and CancelAdmin share one callback, so the listener must tell
                // them apart from the elem.
                case Kick:
                case SetAdmin:
                case CancelAdmin:
                    listener.onGroupMemberTips(elem);
                    break;
                case ModifyGroupInfo:
                    listener.onGroupInfoChanged(elem);
                    listener.onGroupInfoTips(elem);
                    break;
                case ModifyMemberInfo:
                    listener.onMemberInfoChanged(elem);
                    break;
                default:
                    listener.onGroupSystemTips(elem);
                    break;
            }
        }
    }
}
