/*
 * Callback for conversation list updates: it either receives the refreshed list or is simply
 * notified.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;

import java.util.List;

public interface ConversationRefreshListener {


    /**
     * 刷新会话列表
     *
     * @param conversations 会话列表
     */
    void onRefreshConversation(List<TIMConversation> conversations);

    void onRefresh();
}
