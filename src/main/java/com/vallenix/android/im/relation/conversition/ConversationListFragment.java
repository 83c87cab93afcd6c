/*
 * Shows the chat list under a count header. The list comes from a ConversationListViewModel, and
 * the fragment reacts to a ConversationSelectionViewModel obtained from the host activity.
 * onActivityCreated builds both models and an adapter whose listener handles selection, grouping a
 * friend, opening or forwarding a chat, deleting and marking. The shared model then drives the
 * list: a badge change reloads it, the editing flag toggles multi-select, the selection updates
 * the checks, and the title filters rows. The private model registers with global refresh sources,
 * so it is unregistered both in onDestroy and before it is replaced.
 */
package com.vallenix.android.im.relation.conversition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.ForwardConfirmDialog;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ImApiFactory;
import unnamed.ChatNavigator;
import unnamed.ConversationListAdapter;
import unnamed.ConversationListener;
import unnamed.ConversationSelectionViewModel;
import unnamed.EventLogger;
import unnamed.GroupEditDialog;
import unnamed.ImLogReporter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;

public class ConversationListFragment extends FbFragment {

    @BindView(R.id.all_friends_count)
    public TextView allFriendsCount;

    @BindView(R.id.friend_list)
    public RecyclerView friendListView;
    /**
     * Carries the selection, editing flag, search title and badge counter. This fragment both
     * writes to it and observes it.
     */
    public ConversationSelectionViewModel sharedViewModel;
    /**
     * When true, tapping a row offers forwarding instead of opening the chat.
     */
    public boolean forwardMode = false;
    public ConversationListAdapter adapter;
    /**
     * Rebuilt on each onActivityCreated. Every refresh callback it receives reloads the whole
     * list.
     */
    public ConversationListViewModel viewModel;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.im_relation_friend_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the flag stays false. newInstance always supplies it.
        if (getArguments() != null) {
            forwardMode = getArguments().getBoolean("forward_mode");
        }
        // Any earlier model is unregistered first, so it stops reloading after it is replaced.
        if (viewModel != null) {
            viewModel.unregister();
        }
        viewModel = new ConversationListViewModel();
        sharedViewModel = ViewModelProviders.ofActivity(getActivity())
                .get(ConversationSelectionViewModel.class);
        adapter =
                new ConversationListAdapter(new ConversationListener() {
                    @Override
                    public void onConversationsLoaded(List<Conversation> list, boolean selected) {
                        // Adds or removes the one-item list reported by a row's check box in the
                        // shared selection.
                        if (selected) {
                            sharedViewModel.addSelected(list);
                        } else {
                            sharedViewModel.removeSelected(list);
                        }
                    }

                    @Override
                    public void onConversationAdded(Conversation conversation) {
                        // Shows a progress dialog and fetches the friend's current groups. On
                        // failure it toasts and dismisses the dialog. On success it opens
                        // GroupEditDialog with those groups; saving sends the chosen list, and a
                        // successful save bumps the badge count, which reloads the list through
                        // the observer set below.
                        FbActivity activity = getFbActivity();
                        activity.getDialogManager().showDialog(activity, "");
                        ImApiFactory.getApi().getFriendGroups(conversation.getPeer())
                                .subscribe(new ApiObserverNew<BaseRsp<List<RelationGroup>>>(activity) {
                                    @Override
                                    public void handleError(Throwable t) {
                                        ToastUtils.show("分组失败");
                                        activity.getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onData(BaseRsp<List<RelationGroup>> response) {
                                        activity.getDialogManager().dismissDialog();
                                        GroupEditDialog groupEditDialog =
                                                new GroupEditDialog(activity, activity.getDialogManager(), null, response.getData(), list ->
                                                        ImApiFactory.getApi().updateFriendGroups(conversation.getPeer(), list)
                                                                .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>(activity) {
                                                                    @Override
                                                                    public void onData(BaseRsp<JsonElement> baseRsp) {
                                                                        ToastUtils.show("分组成功");
                                                                        sharedViewModel.increaseBadgeCount();
                                                                    }
                                                                })
                                                );
                                        groupEditDialog.show();
                                    }
                                });
                    }

                    @Override
                    public void onConversationRemoved(Conversation conversation) {
                        // In forward mode a tap is ignored while multi-select editing is on.
                        // Otherwise it opens a confirm dialog for just this conversation. Outside
                        // forward mode the tap logs an event and opens the chat.
                        if (forwardMode) {
                            if (!sharedViewModel.isEditing()) {
                                FbActivity activity = getFbActivity();
                                ForwardConfirmDialog forwardConfirmDialog =
                                        new ForwardConfirmDialog(
                                                activity, activity.getDialogManager(), Collections.singletonList(conversation));
                                forwardConfirmDialog.show();
                            }
                        } else {
                            EventLogger.log("user.chat");
                            ChatNavigator.openConversation(getContext(), conversation);
                        }
                    }

                    @Override
                    public void onConversationUpdated(Conversation conversation) {
                        // The row leaves the adapter and the deletion is logged only if the IM SDK
                        // reports that the local delete succeeded.
                        if (TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer())) {
                            adapter.removeConversation(conversation);
                            ImLogReporter.logDeleteConversation(conversation.getPeer());
                        }
                    }

                    @Override
                    public void onConversationMuted(Conversation conversation) {
                        // On success the badge count is bumped, which reloads the list, before the
                        // toast shows.
                        ImApiFactory.getApi().markFriends(conversation.getPeer())
                                .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>() {
                                    @Override
                                    public void handleError(Throwable t) {
                                        ToastUtils.show("标记失败");
                                    }

                                    @Override
                                    public void onData(BaseRsp<JsonElement> rsp) {
                                        sharedViewModel.increaseBadgeCount();
                                        ToastUtils.show("标记成功");
                                    }
                                });
                    }
                });
        friendListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        friendListView.setAdapter(adapter);
        // Every badge change triggers a full reload through the fragment's own model.
        sharedViewModel.getBadgeCount().observe(getViewLifecycleOwner(), count -> viewModel.refreshConversations());
        sharedViewModel.getEditing().observe(getViewLifecycleOwner(), adapter::setMultiSelect);
        sharedViewModel.getSelectedConversations().observe(getViewLifecycleOwner(), adapter::setSelectedConversations);
        // The shared title serves as the search text for filterConversations.
        sharedViewModel.getTitle().observe(getViewLifecycleOwner(), this::filterConversations);
        // Registering before the first refresh means external updates start reloading the list
        // straight away.
        viewModel.register();
        // Results arrive asynchronously through this observer, which hands them to
        // showConversations.
        viewModel.getConversations().observe(getViewLifecycleOwner(), this::showConversations);
        viewModel.refreshConversations();
    }

    /**
     * Stores the forward flag in the arguments so onActivityCreated can read it back.
     */
    public static ConversationListFragment newInstance(boolean forwardMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forward_mode", forwardMode);
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        conversationListFragment.setArguments(bundle);
        return conversationListFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the global listeners so the model no longer reloads after the fragment is gone.
        viewModel.unregister();
    }

    /**
     * Does nothing until a list has loaded. A blank title shows the full list. Otherwise matching
     * is a case-sensitive substring test on peer or name: "12" keeps peer "user123".
     */
    public final void filterConversations(String title) {
        if (viewModel.getConversations().getValue() == null) {
            return;
        }
        List<Conversation> conversations = viewModel.getConversations().getValue();
        if (StringUtils.isBlank(title)) {
            showConversations(conversations);
            return;
        }
        List<Conversation> filtered = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversation.getPeer().contains(title) || conversation.getName().contains(title)) {
                filtered.add(conversation);
            }
        }
        showConversations(filtered);
    }

    /**
     * The header counts the rows actually shown, so a filtered list of 3 reads "全部聊天(3人)".
     */
    public final void showConversations(List<Conversation> conversations) {
        allFriendsCount.setText(String.format("全部聊天(%s人)", conversations.size()));
        adapter.setConversations(conversations);
    }
}
