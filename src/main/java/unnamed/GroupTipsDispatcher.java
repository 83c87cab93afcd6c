/*
 * One shared dispatcher stays registered with TIMManager only while its listener list is
 * non-empty, and passes each message batch to every listener in registration order.
 */
package unnamed;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes new IM messages to the registered listeners. It is added to the IM SDK with the first
 * listener and removed after the last one.
 */
public class GroupTipsDispatcher implements TIMMessageListener {
    public static final GroupTipsDispatcher INSTANCE = new GroupTipsDispatcher();

    public final List<GroupTipsListener> listeners = new CopyOnWriteArrayList<>();

    public static GroupTipsDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with the removals so the SDK registration and the list's emptiness always
     * change together. Null and duplicate listeners are ignored.
     */
    public synchronized void addListener(GroupTipsListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        if (listeners.isEmpty()) {
            TIMManager.getInstance().addMessageListener(this);
        }
        listeners.add(listener);
    }

    public synchronized void removeListener(GroupTipsListener listener) {
        // remove returns false for a listener that was never added, so the SDK registration is
        // left alone.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            TIMManager.getInstance().removeMessageListener(this);
        }
    }

    public synchronized void removeAllListeners() {
        if (!listeners.isEmpty()) {
            listeners.clear();
            TIMManager.getInstance().removeMessageListener(this);
        }
    }

    /**
     * @return false, so other message listeners also get the messages
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // delivery take effect from the next batch. This method itself is not synchronized.
        for (GroupTipsListener listener : listeners) {
            listener.onNewMessages(list);
        }
        return false;
    }
}
