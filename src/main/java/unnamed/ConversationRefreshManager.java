/*
 * Process-wide hub that fans TIMRefreshListener callbacks out to registered listeners. configure
 * must hand the shared instance to a TIMUserConfig before any callbacks arrive. After that,
 * onRefresh and onRefreshConversation pass each event, with the same list, to every listener in
 * registration order.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @synopsis 负责管理关于会话列表更新的监听器，包含监听器的添加、移除以及清空操作，
 * 同时会监听会话列表的刷新事件，并将该事件传递给所有已注册的监听器。
 **/
public class ConversationRefreshManager implements TIMRefreshListener {

    /**
     * @synopsis 存储会话列表更新监听器的列表。
     */
    public List<ConversationRefreshListener> listeners = new ArrayList<>();

    /**
     * Marked volatile so the double-checked lock in getInstance publishes only a fully built
     * instance to other threads.
     */
    public static volatile ConversationRefreshManager instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ConversationRefreshManager getInstance() {
        if (instance == null) {
            synchronized (ConversationRefreshManager.class) {
                if (instance == null) {
                    instance = new ConversationRefreshManager();
                }
            }
        }
        return instance;
    }

    public void addListener(ConversationRefreshListener listener) {
        // contains compares with equals, so a listener already present is not added twice and
        // receives each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * @synopsis 清空所有已注册的监听器。
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * @synopsis 从列表中移除指定的监听器。
     * @param listener 代表要移除的监听器。
     */
    public void removeListener(ConversationRefreshListener listener) {
        listeners.remove(listener);
    }

    /**
     * @synopsis 将当前类作为监听器设置到用户配置中。
     * @param userConfig 指的是要配置的用户配置对象。
     * @return 方法返回经过配置后的用户配置对象。
     */
    public TIMUserConfig configure(TIMUserConfig userConfig) {
        userConfig.setRefreshListener(this);
        return userConfig;
    }

    /**
     * @synopsis 遍历所有监听器，并调用它们的 onRefresh() 方法。
     */
    @Override
    public void onRefresh() {
        for (ConversationRefreshListener listener : listeners) {
            listener.onRefresh();
        }
    }

    /**
     * @synopsis 遍历所有监听器，并调用它们的 onRefreshConversation() 方法。
     */
    @Override
    public void onRefreshConversation(List<TIMConversation> list) {
        for (ConversationRefreshListener listener : listeners) {
            listener.onRefreshConversation(list);
        }
    }
}
