/*
 * RecyclerView adapter for a list of conversations, filled either directly or from the friends of
 * a relation group. Each row is bound with the current group, the shared selection set, the
 * listener and the multi-select flag, so selection state lives in the adapter and rows read it
 * when bound. Changing the selection or toggling multi-select rebinds every row, while a removal
 * animates one row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.common.ConversationViewHolder;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.RelationGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    /**
     * Every bind receives this same instance; setSelectedConversations refills it rather than
     * replacing it.
     */
    public final Set<Conversation> selectedConversations = new HashSet<>();
    public final List<Conversation> conversations = new ArrayList<>();
    public final ConversationListener listener;
    /**
     * Null when the list came from setConversations, and rows are then bound with null.
     */
    public RelationGroup relationGroup;
    public boolean multiSelect;

    public ConversationListAdapter(ConversationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public final void clearItems() {
        conversations.clear();
        // Does not notify and does not clear the selection; callers refill the list and then
        // notify.
        relationGroup = null;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        holder.bind(relationGroup, conversations.get(position), listener, selectedConversations, multiSelect);
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(parent);
    }

    public void removeConversation(Conversation conversation) {
        // 遍历conversations，如果存在这个会话，则删除
        for (int i = 0; i < conversations.size(); ++i) {
            // Only the first equal conversation is removed; since no earlier item matched,
            // remove-by-object drops index i, which is then passed to notifyItemRemoved.
            if (conversations.get(i).equals(conversation)) {
                conversations.remove(conversations.get(i));
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void setSelectedConversations(Set<Conversation> selectedConversations) {
        this.selectedConversations.clear();
        // Copies the given set, so later changes to the caller's set do not reach the adapter.
        this.selectedConversations.addAll(selectedConversations);
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        // Setting the same value keeps the selection and skips the rebind; switching either way
        // empties the selection.
        if (this.multiSelect != multiSelect) {
            this.multiSelect = multiSelect;
            this.selectedConversations.clear();
            notifyDataSetChanged();
        }
    }

    public void setConversations(List<Conversation> newConversations) {
        clearItems();
        conversations.addAll(newConversations);
        notifyDataSetChanged();
    }

    public void setRelationGroup(RelationGroup relationGroup) {
        // Clearing first makes the group's friends replace the list instead of appending to it;
        // relationGroup must be non-null because its friends are read right away.
        clearItems();
        this.relationGroup = relationGroup;
        for (RelationGroupFriend friend : relationGroup.getGroupFriends()) {
            conversations.add(friend.getConversation());
        }
        notifyDataSetChanged();
    }
}
