/*
 * Callback contract for conversation-list events. Implementors must handle page loads and
 * removals, while additions, updates, mute changes and group changes default to doing nothing.
 */
package unnamed;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.group.RelationGroup;

import java.util.List;

public interface ConversationListener {
    /**
     * hasMore is passed along with each loaded batch, as the caller reports it.
     */
    void onConversationsLoaded(List<Conversation> conversations, boolean hasMore);

    default void onConversationAdded(Conversation conversation) {
    }

    void onConversationRemoved(Conversation conversation);

    default void onConversationUpdated(Conversation conversation) {
    }

    default void onConversationMuted(Conversation conversation) {
    }

    default void onGroupConversationChanged(RelationGroup relationGroup, Conversation conversation) {
    }
}
