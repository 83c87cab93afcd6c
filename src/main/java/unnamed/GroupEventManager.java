/*
 * Process-wide singleton that takes the IM SDK's group event and refresh callbacks and fans each
 * one out, in registration order, to every GroupEventListener in its list. Group tips are mapped
 * from their type to one listener method and are then always passed on to GroupTipsManager.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the IM SDK's group events and refreshes and hands them to the registered listeners;
 * group tips also go on to GroupTipsManager.
 */
public class GroupEventManager implements TIMGroupEventListener, TIMRefreshListener {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    public static final GroupEventManager instance = new GroupEventManager();

    /**
     * Copy-on-write: each dispatch loop iterates a snapshot, so a listener may add or remove
     * listeners while it is being called without a ConcurrentModificationException.
     */
    public final List<GroupEventListener> listeners = new CopyOnWriteArrayList<>();

    public static GroupEventManager getInstance() {
        return instance;
    }

    public void addListener(GroupEventListener listener) {
        // Null and already-registered listeners are ignored, so each listener receives every event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GroupEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        // A null element or a null tip type skips the listeners.
        if (elem != null && elem.getTipsType() != null) {
            for (GroupEventListener listener : listeners) {
                switch (elem.getTipsType()) {
                    case Join:
                        listener.onMemberJoin(elem);
                        break;
                    case Quit:
                        listener.onMemberQuit(elem);
                        break;
                    case Kick:
                        listener.onMemberKicked(elem);
                        break;
                    case ModifyGroupInfo:
                        listener.onGroupInfoChanged(elem);
                        break;
                    // Other tip types reach no listener.
                    default:
                        break;
                }
            }
        }
        // Runs for every tip, including a null one that skipped the loop above.
        GroupTipsManager.getInstance().onGroupTipsEvent(elem);
    }

    @Override
    public void onRefresh() {
        for (GroupEventListener listener : listeners) {
            listener.onRefresh();
        }
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        for (GroupEventListener listener : listeners) {
            listener.onRefreshConversation(conversations);
        }
    }
}
