/*
 * Renders one relation group row: a title with name and member count, an optional group check box,
 * and a nested list of the members' conversations. bind connects the row to a ConversationListener
 * for member actions, a RelationGroupListener for deletion, the set of selected conversations and
 * the multi-select flag. Tapping the title expands or collapses the member list and records that
 * state in the group; a long press opens an edit and delete menu.
 */
package com.vallenix.android.im.relation.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ActivityUtils;
import unnamed.ConversationListAdapter;
import unnamed.ConversationListener;
import unnamed.BottomMenuDialog;
import unnamed.CollectionUtils;
import unnamed.GroupNameDialog;
import unnamed.RelationGroupListener;
import unnamed.ToastUtils;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.check)
    public ImageView checkView;
    public ConversationListAdapter friendAdapter;

    @BindView(R.id.expand_arrow)
    public ImageView expandArrow;

    @BindView(R.id.group_name)
    public TextView groupName;
    @BindView(R.id.divide_line)
    public View divideLine;
    @BindView(R.id.group_title)
    public View groupTitle;
    @BindView(R.id.friend_list)
    public RecyclerView friendListView;

    public GroupViewHolder(@NonNull final ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_forward_group_item, viewGroup, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Can run again on a recycled row; each call replaces the click listeners and creates a new
     * member adapter.
     */
    public void bind(final RelationGroup group, final ConversationListener conversationListener, final RelationGroupListener relationGroupListener, final Set<Conversation> set, final boolean b) {
        // The title is the group name followed by the member count in parentheses, formatted with
        // the device locale.
        this.groupName.setText(String.format(Locale.getDefault(), "%s(%d\u4eba)", group.getGroup(), group.getFriendsCount()));
        final ImageView checkView = this.checkView;
        // The check box is updated only when the row has one and a selection set is supplied, and
        // is visible only in multi-select mode.
        if (checkView != null && set != null) {
            checkView.setVisibility(b ? View.VISIBLE : View.GONE);
            // The group is checked only when every member's conversation is selected
            boolean selected = true;
            // A group with no members counts as selected, since the loop never clears the flag.
            for (final RelationGroupFriend relationGroupFriend : group.getGroupFriends()) {
                boolean found = false;
                for (final Conversation conversation : set) {
                    if (conversation.equals(relationGroupFriend.getConversation())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    selected = false;
                    break;
                }
            }
            this.checkView.setSelected(selected);
            // The box flips first, and its new state decides whether every member's conversation
            // is added to or removed from the selection.
            this.checkView.setOnClickListener(view -> {
                this.checkView.setSelected(!this.checkView.isSelected());
                if (conversationListener != null) {
                    final ArrayList<Conversation> list = new ArrayList<Conversation>();
                    final Iterator<RelationGroupFriend> iterator = group.getGroupFriends().iterator();
                    while (iterator.hasNext()) {
                        list.add(iterator.next().getConversation());
                    }
                    conversationListener.onConversationsLoaded(list, this.checkView.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        this.friendListView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
        (this.friendAdapter = new ConversationListAdapter(conversationListener)).setMultiSelect(b);
        this.friendListView.setAdapter(this.friendAdapter);
        this.friendAdapter.setSelectedConversations(set);
        // Members are handed to the adapter only when the group has any.
        if (!CollectionUtils.isEmpty(group.getGroupFriends())) {
            this.friendAdapter.setRelationGroup(group);
        }
        // Visibility follows the group's stored expanded flag, so a group opened before recycling
        // or by a search stays open.
        this.friendListView.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        this.expandArrow.setSelected(group.isExpanded());
        // Deletable groups get a different title background from fixed ones.
        this.groupTitle.setBackgroundColor(group.isCanDelete() ? -525828 : -1);
        // The toggle reads the list's current visibility and writes the result into the group, so
        // later binds restore it.
        this.groupTitle.setOnClickListener(view -> {
            if (this.friendListView.getVisibility() == View.GONE) {
                this.friendListView.setVisibility(View.VISIBLE);
                this.expandArrow.setSelected(true);
                group.setExpanded(true);
            }
            else {
                this.friendListView.setVisibility(View.GONE);
                this.expandArrow.setSelected(false);
                group.setExpanded(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.groupTitle.setOnLongClickListener(view -> {
            final BottomMenuDialog menuDialog = new BottomMenuDialog();
            menuDialog.addItem("\u7f16\u8f91");
            menuDialog.addItem("\u5220\u9664");
            menuDialog.setCancel("\u53d6\u6d88");
            menuDialog.setOnItemClick((i, text) -> {
                final FbActivity fbActivity = (FbActivity) ActivityUtils.getActivityFromView(this.groupTitle);
                // Item 0 renames the group and item 1 asks to delete it; any other index does
                // nothing.
                if (i != 0) {
                    if (i == 1) {
                        // A group not marked deletable only shows a message; a deletable one is
                        // passed to the listener.
                        if (!group.isCanDelete()) {
                            ToastUtils.show("\u8be5\u5206\u7ec4\u4e0d\u53ef\u5220\u9664");
                        }
                        else if (relationGroupListener != null) {
                            relationGroupListener.onRelationGroupChanged(group);
                        }
                    }
                }
                else {
                    // Passing the group makes this a rename; the callback updates the group object
                    // and the title without reloading the list.
                    new GroupNameDialog(fbActivity, fbActivity.getDialogManager(), null, group, s -> {
                        group.setGroup(s);
                        this.groupName.setText(String.format(Locale.getDefault(), "%s(%d\u4eba)", group.getGroup(), group.getFriendsCount()));
                    }).show();
                }
            });
            menuDialog.show(view);
            // Returning true consumes the long press, so the title's tap listener does not also
            // fire.
            return true;
        });
    }
}
