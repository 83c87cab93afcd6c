/*
 * Shows the user's relation groups as a list, each expandable to its members' conversations, with
 * search, selection, forwarding, member removal and group creation and deletion. Group data comes
 * from a GroupViewModel owned by the fragment, whose LiveData drives showGroups. Selection,
 * editing mode, search text and badge changes come from a ConversationSelectionViewModel taken
 * from the hosting activity. Row actions arrive through two listeners built in onActivityCreated,
 * which call the server API and update a view model or the adapter only on success.
 */
package com.vallenix.android.im.relation.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.ForwardConfirmDialog;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ImApiFactory;
import unnamed.ChatNavigator;
import unnamed.ConversationListener;
import unnamed.ConversationSelectionViewModel;
import unnamed.GroupLeaveDialogListener;
import unnamed.GroupListAdapter;
import unnamed.GroupNameDialog;
import unnamed.CollectionUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;
import unnamed.StringUtils;

public class GroupListFragment extends FbFragment {
    @BindView(R.id.add_group)
    public ImageView addGroup;

    @BindView(R.id.all_group_count)
    public TextView allGroupCount;
    /**
     * Taken from the hosting activity; it holds the selected conversations and the editing, badge
     * and title streams this fragment observes.
     */
    public ConversationSelectionViewModel conversationViewModel;
    public GroupListAdapter adapter;
    /**
     * Read from the "forward_mode" argument in onActivityCreated; it stays false when the fragment
     * has no arguments.
     */
    public boolean forwardMode = false;

    @BindView(R.id.group_list)
    public RecyclerView groupListView;
    public GroupViewModel viewModel;

    /**
     * Stores the flag under the key onActivityCreated reads back; a fragment built with the plain
     * constructor keeps forwardMode false.
     */
    public static GroupListFragment newInstance(final boolean forwardMode) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean("forward_mode", forwardMode);
        final GroupListFragment groupListFragment = new GroupListFragment();
        groupListFragment.setArguments(arguments);
        return groupListFragment;
    }

    /**
     * A group whose name or numeric id contains the query is shown whole and expanded; otherwise
     * only its matching members are kept, and a group with none is dropped. For example, query
     * "31" shows group 312 with all its members, and shows group 7 only if one of its members
     * matches. Matching is case-sensitive substring search, and nothing happens before the first
     * load has delivered a list.
     */
    public final void filterGroups(final String query) {
        if (this.viewModel.getGroups().getValue() == null) {
            return;
        }
        final List<RelationGroup> groups = this.viewModel.getGroups().getValue();
        // An empty query redisplays the loaded list itself, with each group's own expanded state.
        if (StringUtils.isEmpty(query)) {
            this.showGroups(groups);
        }
        else {
            final ArrayList<RelationGroup> filteredGroups = new ArrayList<RelationGroup>();
            for (final RelationGroup group : groups) {
                if (group.getGroup().contains(query) || String.valueOf(group.getId()).contains(query)) {
                    // The changes go to a new object, so the loaded group is not marked expanded
                    // or given the filtered member list.
                    final RelationGroup groupCopy = new RelationGroup(group);
                    groupCopy.setExpanded(true);
                    filteredGroups.add(groupCopy);
                }
                else {
                    final List<RelationGroupFriend> friends = this.filterFriends(group.getGroupFriends(), query);
                    if (friends.size() == 0) {
                        continue;
                    }
                    final RelationGroup groupCopy = new RelationGroup(group);
                    groupCopy.setExpanded(true);
                    groupCopy.setGroupFriends(friends);
                    filteredGroups.add(groupCopy);
                }
            }
            this.showGroups(filteredGroups);
        }
    }

    /**
     * Keeps members whose user id, remark or nickname contains the query; an empty query returns
     * the same list unchanged.
     */
    public final List<RelationGroupFriend> filterFriends(final List<RelationGroupFriend> friends, final String query) {
        if (StringUtils.isEmpty(query)) {
            return friends;
        }
        final ArrayList<RelationGroupFriend> matchedFriends = new ArrayList<RelationGroupFriend>();
        for (final RelationGroupFriend relationGroupFriend : friends) {
            if (relationGroupFriend.getUserId().contains(query) || relationGroupFriend.getRemark().contains(query) || relationGroupFriend.getNickName().contains(query)) {
                matchedFriends.add(relationGroupFriend);
            }
        }
        return matchedFriends;
    }

    public final void showGroups(final List<RelationGroup> list) {
        // The count is the size of the list being displayed, so while filtering it counts only the
        // matching groups.
        this.allGroupCount.setText(String.format("\u5168\u90e8\u5206\u7ec4(%s)", list.size()));
        this.adapter.setGroups(list);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.getArguments() != null) {
            this.forwardMode = this.getArguments().getBoolean("forward_mode");
        }
        // Created directly rather than through a provider, so each call starts a fresh group list
        // owned by this fragment.
        this.viewModel = new GroupViewModel();
        this.conversationViewModel = ViewModelProviders.ofActivity(this.getActivity()).get(ConversationSelectionViewModel.class);
        // The first listener receives a group the user asked to delete; the second handles
        // member-level actions.
        this.adapter = new GroupListAdapter(relationGroup -> {
            // Groups that still contain members need a confirmation before deletion
            if (relationGroup.getFriendsCount() <= 0 || CollectionUtils.isEmpty(relationGroup.getGroupFriends())) {
                deleteGroup(relationGroup);
                return;
            }
            final FbActivity fbActivity = this.getFbActivity();
            final AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(fbActivity);
            alertBuilder.setManager(fbActivity.getDialogManager());
            alertBuilder.setMessage("\u5206\u7ec4\u4e0b\u8fd8\u6709\u5b66\u5458\uff0c\u786e\u8ba4\u5220\u9664\u8be5\u5206\u7ec4\uff1f");
            // What happens after confirmation is left to GroupLeaveDialogListener, which gets this
            // fragment and the group.
            alertBuilder.setCallback(new GroupLeaveDialogListener(this, relationGroup));
            alertBuilder.build().show();
        }, new ConversationListener() {
            @Override
            public void onConversationsLoaded(final List<Conversation> list, final boolean b) {
                // Receives a whole group's conversations when its check box is toggled; true adds
                // them all to the shared selection, false removes them all.
                if (b) {
                    conversationViewModel.addSelected(list);
                }
                else {
                    conversationViewModel.removeSelected(list);
                }
            }

            @Override
            public void onConversationRemoved(final Conversation conversation) {
                // In forward mode the confirmation appears only while nothing is selected;
                // outside forward mode the chat is opened.
                if (forwardMode) {
                    // A tap forwards a single conversation only while no multi-selection is in
                    // progress.
                    if (conversationViewModel.getSelectedList().isEmpty()) {
                        final FbActivity fbActivity = GroupListFragment.this.getFbActivity();
                        new ForwardConfirmDialog(fbActivity, fbActivity.getDialogManager(), Collections.singletonList(conversation)).show();
                    }
                }
                else {
                    ChatNavigator.openConversation(GroupListFragment.this.getContext(), conversation);
                }
            }

            @Override
            public void onGroupConversationChanged(final RelationGroup relationGroup, final Conversation conversation) {
                // Removes the conversation's peer from the group on the server; the row leaves the
                // adapter only after the server confirms, and a failure changes nothing.
                ImApiFactory.getApi().removeGroupUsers(relationGroup.getId(), conversation.getPeer())
                        .subscribe(new ApiObserverNew<BaseRsp<List<Integer>>>(GroupListFragment.this.getFbActivity()) {
                    @Override
                    public void handleError(final Throwable t) {
                        ToastUtils.show("\u79fb\u9664\u5931\u8d25");
                    }

                    @Override
                    public void onData(final BaseRsp<List<Integer>> baseRsp) {
                        ToastUtils.show("\u79fb\u9664\u6210\u529f");
                        adapter.removeFriend(relationGroup, conversation);
                    }
                });
            }

            @Override
            public void onConversationAdded(final Conversation conversation) {
                // These three callbacks add nothing to the interface's default behavior.
                ConversationListener.super.onConversationAdded(conversation);
            }

            @Override
            public void onConversationMuted(final Conversation conversation) {
                ConversationListener.super.onConversationMuted(conversation);
            }

            @Override
            public void onConversationUpdated(final Conversation conversation) {
                ConversationListener.super.onConversationUpdated(conversation);
            }
        });
        this.groupListView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.groupListView.setAdapter(this.adapter);
        // All observers use the view lifecycle, so they stop with the view and are registered
        // again on the next onActivityCreated.
        this.conversationViewModel.getEditing().observe(this.getViewLifecycleOwner(), this.adapter::setMultiSelect);
        // Any badge count change reloads every group from the server, refreshing members'
        // conversations and last messages.
        this.conversationViewModel.getBadgeCount().observe(this.getViewLifecycleOwner(), integer -> this.viewModel.loadGroups());
        this.conversationViewModel.getSelectedConversations().observe(this.getViewLifecycleOwner(), this.adapter::setSelectedConversations);
        // The title stream carries the search text; each new value refilters the loaded groups.
        this.conversationViewModel.getTitle().observe(this.getViewLifecycleOwner(), this::filterGroups);
        // Each newly loaded or changed list is shown unfiltered.
        this.viewModel.getGroups().observe(this.getViewLifecycleOwner(), this::showGroups);
        this.addGroup.setOnClickListener(view -> {
            final FbActivity fbActivity = GroupListFragment.this.getFbActivity();
            // No group is passed, unlike the rename path in GroupViewHolder; on success the whole
            // list is reloaded rather than patched.
            new GroupNameDialog(fbActivity, fbActivity.getDialogManager(), null, null, s -> this.viewModel.loadGroups()).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Initial load; its result reaches showGroups through the observer registered above.
        this.viewModel.loadGroups();
    }

    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.im_relation_group_list_fragment, viewGroup, false);
    }

    /**
     * Deletes on the server and, on success, removes the group from the view model, whose observer
     * then redraws the list and count; a failure only shows a message.
     */
    public final void deleteGroup(final RelationGroup relationGroup) {
        ImApiFactory.getApi().deleteRelationGroup(relationGroup.getId()).subscribe(new ApiObserverNew<BaseRsp<JsonElement>>() {
            @Override
            public void handleError(final Throwable t) {
                ToastUtils.show("\u5220\u9664\u5931\u8d25");
            }

            @Override
            public void onData(final BaseRsp<JsonElement> baseRsp) {
                ToastUtils.show("\u5220\u9664\u6210\u529f");
                GroupListFragment.this.viewModel.removeGroup(relationGroup);
            }
        });
    }
}
