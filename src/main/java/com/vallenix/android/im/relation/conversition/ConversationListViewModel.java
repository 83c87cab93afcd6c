/*
 * Builds the sorted chat list from the IM SDK's local conversations and publishes it through a
 * LiveData. refreshConversations turns each one-to-one or group conversation into a Conversation
 * keyed by peer. It then enriches one-to-one entries with profiles and friend data, and group
 * entries with group details and the server's per-group summaries. Entries marked hidden are
 * dropped, the rest are sorted newest first, and the result is posted. register adds this object
 * to two global listener managers whose callbacks all rerun the refresh, and unregister removes it
 * again.
 */
package com.vallenix.android.im.relation.conversition;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.data.group.ImUserGroupSummary;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import com.vallenix.android.im.timchat.logic.IMLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ImApiFactory;
import unnamed.BroadcastListener;
import unnamed.ConversationRefreshListener;
import unnamed.ConversationRefreshManager;
import unnamed.GroupApi;
import unnamed.GroupInfoUtils;
import unnamed.GroupTipsDispatcher;
import unnamed.FriendUtils;
import unnamed.ImClient;
import unnamed.ImLogReporter;
import unnamed.MessageFactory;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.StringUtils;

public class ConversationListViewModel implements ConversationRefreshListener, BroadcastListener {

    /**
     * Holds the latest list. It receives an empty list when signed out or when the refresh fails.
     */
    public final MutableLiveData<List<Conversation>> conversations = new MutableLiveData<>();

    public MutableLiveData<List<Conversation>> getConversations() {
        return conversations;
    }

    public void refreshConversations() {
        if (!IMLogic.getInstance().isLoggedIn()) {
            // Signed out of IM: there are no chats to list.
            conversations.setValue(new ArrayList<>());
            return;
        }
        // Only one-to-one and group conversations pass. Other types never reach the list.
        Observable.fromIterable(TIMManager.getInstance().getConversationList())
                .filter(conversation -> conversation.getType() == TIMConversationType.C2C
                        || conversation.getType() == TIMConversationType.Group)
                .map(conversation -> {
                    Conversation result = new Conversation(conversation);
                    TIMMessage lastMsg = conversation.getLastMsg();
                    if (lastMsg != null) {
                        result.setLastMessage(MessageFactory.createMessage(lastMsg));
                        // The message timestamp is scaled by 1000, e.g. 1500 becomes 1500000, so
                        // it sorts as milliseconds. A conversation without a last message keeps
                        // its default time.
                        result.setLastMessageTime(lastMsg.timestamp() * 1000L);
                    }
                    return result;
                })
                .toMap(Conversation::getPeer).toObservable()
                .flatMap(map -> loadC2cConversations(map))
                .flatMap(map -> loadGroupConversations(map))
                .flatMap(map -> Observable.fromIterable(map.values()))
                .filter(Conversation::isShow)
                .toSortedList((left, right) -> {
                    if (left == null && right == null) {
                        return 0;
                    }
                    if (left == null) {
                        return -1;
                    }
                    if (right == null) {
                        return 1;
                    }
                    return Long.compare(right.getLastMessageTime(), left.getLastMessageTime());
                }).toObservable().subscribe(new ApiObserverNew<List<Conversation>>() {

            @Override
            public void handleError(Throwable t) {
                // A failure anywhere in the chain empties the list and reports the error message.
                super.handleError(t);
                conversations.setValue(new ArrayList<>());
                ImLogReporter.logRefreshConversationFailed(t.getMessage());
            }

            @Override
            public void onData(List<Conversation> allList) {
                conversations.setValue(allList);
                logConversations(allList);
            }
        });
    }

    /**
     * Joins the peers with "-" for the success log: peers a, b and c give "a-b-c", sent with the
     * count 3.
     */
    public final void logConversations(List<Conversation> allList) {
        StringBuilder identifierStr = new StringBuilder();
        for (Conversation single : allList) {
            if (!StringUtils.isEmpty(identifierStr.toString())) {
                identifierStr.append("-");
            }
            identifierStr.append(single.getPeer());
        }
        ImLogReporter.logRefreshConversationSucceed(allList.size(), identifierStr.toString());
    }

    /**
     * Collects one-to-one peers and requests their profiles and friend records in parallel. zip
     * waits for both results, then applyFriendInfo writes them into the map.
     */
    public final Observable<Map<String, Conversation>> loadC2cConversations(Map<String, Conversation> map) {
        return Observable.fromIterable(map.values())
                .filter(Conversation::isC2C)
                .map(Conversation::getPeer)
                .toList()
                .toObservable()
                .flatMap(peers ->
                        Observable.zip(ImClient.getUserProfilesWithOption(peers, true),
                                ImClient.getFriendsBatched(peers),
                                (profiles, friends) -> applyFriendInfo(peers, map, profiles, friends))
                );
    }


    /**
     * Collects group peers and requests group details in parallel with the server's group
     * summaries, which are keyed by group id. zip then lets applyGroupInfo merge them.
     */
    public final Observable<Map<String, Conversation>> loadGroupConversations(Map<String, Conversation> map) {
        return Observable.fromIterable(map.values())
                .filter(Conversation::isGroup)
                .map(Conversation::getPeer)
                .toList()
                .toObservable()
                .flatMap(peers ->
                        Observable.zip(GroupApi.getGroupDetails(peers),
                                ImApiFactory.getApi().getUserGroups()
                                        .map(BaseRsp::getData)
                                        .flatMap(Observable::fromIterable)
                                        .toMap(ImUserGroupSummary::getGroupId)
                                        .toObservable(),
                                (groupInfos, summaries) -> applyGroupInfo(peers, map, groupInfos, summaries))
                );
    }


    /**
     * Until unregister runs, every callback from either manager triggers a full refresh.
     */
    public void register() {
        ConversationRefreshManager.getInstance().addListener(this);
        GroupTipsDispatcher.getInstance().addListener(this);
    }

    public void unregister() {
        ConversationRefreshManager.getInstance().removeListener(this);
        GroupTipsDispatcher.getInstance().removeListener(this);
    }

    /**
     * The callback arguments are ignored, and each of these callbacks reruns the whole refresh.
     */
    @Override
    public void onRefreshConversation(List<TIMConversation> conversationList) {
        refreshConversations();
    }

    @Override
    public void onRefresh() {
        refreshConversations();
    }

    @Override
    public void onGroupTipsRemoved(TIMGroupTipsElem elem) {
        refreshConversations();
    }

    @Override
    public void onGroupTipsAdded(TIMGroupTipsElem elem) {
        refreshConversations();
    }

    @Override
    public void onGroupTipsChanged(TIMGroupTipsElem elem) {
        refreshConversations();
    }

    /**
     * The peers come from the map, so each lookup finds a conversation. A group with details takes
     * its visibility, display name and avatar from them. The @-me flag is set only when a summary
     * exists and its count is above zero. A group without details is hidden.
     */
    public static Map<String, Conversation> applyGroupInfo(
            List<String> peers,
            Map<String, Conversation> map,
            Map<String, TIMGroupDetailInfo> groupInfoMap,
            Map<String, ImUserGroupSummary> summaryMap) throws Exception {
        for (String single : peers) {
            Conversation conversation = map.get(single);
            TIMGroupDetailInfo detailInfo = groupInfoMap.get(single);
            ImUserGroupSummary summary = summaryMap.get(single);
            if (detailInfo != null) {
                conversation.setShow(GroupInfoUtils.shouldShow(detailInfo));
                conversation.setName(GroupInfoUtils.getDisplayName(detailInfo));
                conversation.setAvatarUrl(detailInfo.getFaceUrl());
                conversation.setHasUnreadAtMe(summary != null &&
                        summary.getUnreadAtMeMessageCount() > 0);
            } else {
                conversation.setShow(false);
            }
        }
        return map;
    }

    /**
     * A peer with a profile is shown. Its name is the nickname, or the peer id if the nickname is
     * empty (an empty nickname for "u1" gives "u1"), and FriendUtils then adjusts that name using
     * the friend record, which may be null. Avatar, teacher type and colour are copied as well. A
     * peer without a profile is hidden.
     */
    public static Map<String, Conversation> applyFriendInfo(
            List<String> peers, Map<String, Conversation> map,
            Map<String, TIMUserProfile> userProfileMap,
            Map<String, TIMFriend> friendsMap) throws Exception {
        for (String single : peers) {
            Conversation conversation = map.get(single);
            TIMUserProfile userProfile = userProfileMap.get(single);
            TIMFriend timFriend = friendsMap.get(single);
            if (userProfile != null) {
                conversation.setShow(true);
                conversation.setName(
                        StringUtils.isEmpty(userProfile.getNickName()) ? single : userProfile.getNickName());
                conversation.setName(FriendUtils.getDisplayName(conversation.getName(), timFriend));
                conversation.setAvatarUrl(userProfile.getFaceUrl());
                conversation.setTeacherType(FriendUtils.getTeacherType(timFriend));
                conversation.setNickColor(FriendUtils.getNickColor(timFriend));
            } else {
                conversation.setShow(false);
            }
        }
        return map;
    }
}
