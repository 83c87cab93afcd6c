/*
 * RecyclerView adapter with one row per relation group. Each GroupViewHolder binds its group
 * together with both listeners, the shared selection set and the multi-select flag. Every setter
 * replaces state and redraws the whole list with notifyDataSetChanged, because rows depend on
 * adapter-wide state as well as on their own group.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.GroupViewHolder;
import com.vallenix.android.im.relation.group.RelationGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The user's relation groups, each expandable to its friends' chats; in multi-select mode each
 * group and chat has a check box.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    public final RelationGroupListener groupListener;
    public final ConversationListener conversationListener;
    public List<RelationGroup> groups = new ArrayList<>();
    public Set<Conversation> selectedConversations = new HashSet<>();
    public boolean multiSelect;

    public GroupListAdapter(RelationGroupListener groupListener, ConversationListener conversationListener) {
        this.groupListener = groupListener;
        this.conversationListener = conversationListener;
    }

    public void setGroups(List<RelationGroup> groups) {
        // The list is kept by reference, not copied, so the caller's later changes show on the
        // next redraw; null becomes an empty list.
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    public void setMultiSelect(Boolean multiSelect) {
        // Null counts as false.
        this.multiSelect = Boolean.TRUE.equals(multiSelect);
        notifyDataSetChanged();
    }

    public void setSelectedConversations(Set<Conversation> selected) {
        // The set is shared with the caller; null becomes an empty set, so binding never gets
        // null.
        this.selectedConversations = selected == null ? new HashSet<>() : selected;
        notifyDataSetChanged();
    }

    /**
     * Takes the chat out of the group's friends, as the server just did.
     */
    public void removeFriend(RelationGroup group, Conversation conversation) {
        // The iterator allows removal during the loop. Every friend whose conversation equals the
        // given one is removed, not just the first.
        Iterator<RelationGroupFriend> iterator = group.getGroupFriends().iterator();
        while (iterator.hasNext()) {
            if (conversation.equals(iterator.next().getConversation())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // Each row is bound with the current selection set and mode, so the redraw after a setter
        // shows them.
        holder.bind(groups.get(position), conversationListener, groupListener, selectedConversations, multiSelect);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
