/*
 * Loads relation groups and their members from the server, turns each member into a one-to-one IM
 * conversation with name, avatar and last message, and publishes the result through the groups
 * LiveData. loadGroups chains three stages: fetch the groups, fetch each group's members in blocks
 * of up to 500, then apply IM friend profiles to every conversation. removeGroup edits the
 * published list after a server deletion.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ImClient;
import unnamed.MessageFactory;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.FriendUtils;
import unnamed.StringUtils;
import unnamed.ImApiFactory;

public class GroupViewModel {
    /**
     * Holds no value until the first load ends; a load error publishes an empty list.
     */
    public final MutableLiveData<List<RelationGroup>> groups = new MutableLiveData<>();

    /**
     * Takes one page of members, creates a C2C conversation for each user id and attaches it to
     * the member; the display name is the remark when not blank, otherwise the nickname.
     */
    public static RelationGroup fillConversations(final RelationGroup relationGroup, final BaseRsp baseRsp) throws Exception {
        final Iterator iterator = ((Iterable)baseRsp.getData()).iterator();
        while (iterator.hasNext()) {
            final RelationGroupFriend relationGroupFriend = (RelationGroupFriend) iterator.next();
            final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, relationGroupFriend.getUserId());
            final Conversation conversation2 = new Conversation(conversation);
            String name;
            if (!StringUtils.isBlank(relationGroupFriend.getRemark())) {
                name = relationGroupFriend.getRemark();
            }
            else {
                name = relationGroupFriend.getNickName();
            }
            conversation2.setName(name);
            conversation2.setAvatarUrl(relationGroupFriend.getAvatarUrl());
            final TIMMessage lastMsg = conversation2.getTimConversation().getLastMsg();
            if (lastMsg != null) {
                conversation2.setLastMessage(MessageFactory.createMessage(lastMsg));
                // IM timestamps are in seconds; multiplying by 1000 gives milliseconds, so
                // 1700000000 becomes 1700000000000.
                conversation2.setLastMessageTime(lastMsg.timestamp() * 1000L);
            }
            relationGroupFriend.setConversation(conversation2);
        }
        // Provisional: loadGroups afterwards replaces the member list with all pages joined
        // together.
        relationGroup.setGroupFriends((List)baseRsp.getData());
        return relationGroup;
    }

    public void removeGroup(final RelationGroup relationGroup) {
        List<RelationGroup> value;
        // Before any load, removal works on a new empty list, so observers still receive a value.
        if ((value = this.groups.getValue()) == null) {
            value = new ArrayList<RelationGroup>();
        }
        // Removal relies on the group's equals; the same list instance is then republished.
        value.remove(relationGroup);
        this.groups.setValue(value);
    }

    public MutableLiveData<List<RelationGroup>> getGroups() {
        return this.groups;
    }

    /**
     * Any failed request fails the whole chain, and the error handler then publishes an empty list
     * instead of keeping the old one.
     */
    public void loadGroups() {
        // Load every group with its friends, then enrich the conversations with the IM friend profiles
        ImApiFactory.getApi().getRelationGroups()
                .flatMap(listBaseRsp -> Observable.fromIterable(listBaseRsp.getData()))
                .flatMap(relationGroup -> this.buildFriendPageRequests(relationGroup).toList().map(rsps -> {
                    // Pages are merged, so they can complete in any order, and members are
                    // appended in the order their pages arrive.
                    final List<RelationGroupFriend> friends = new ArrayList<RelationGroupFriend>();
                    for (final BaseRsp<List<RelationGroupFriend>> rsp : rsps) {
                        fillConversations(relationGroup, rsp);
                        friends.addAll(rsp.getData());
                    }
                    relationGroup.setGroupFriends(friends);
                    return relationGroup;
                }).toObservable())
                .toList()
                .toObservable()
                .flatMap(list -> ImClient.getAllFriends().flatMap(friendMap -> {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                for (final RelationGroupFriend relationGroupFriend : ((RelationGroup) iterator.next()).getGroupFriends()) {
                    final Conversation conversation = relationGroupFriend.getConversation();
                    final TIMFriend timFriend = friendMap.get(relationGroupFriend.getUserId());
                    // Members without a conversation, or whose user id has no entry in the friend
                    // map, keep the name taken from the group data.
                    if (conversation != null && timFriend != null) {
                        conversation.setTeacherType(FriendUtils.getTeacherType(timFriend));
                        conversation.setNickColor(FriendUtils.getNickColor(timFriend));
                        conversation.setName(FriendUtils.getDisplayName(conversation.getName(), timFriend));
                    }
                }
            }
            return Observable.just(list);
        })).subscribe(new ApiObserverNew<List<RelationGroup>>() {
            @Override
            public void handleError(final Throwable t) {
                GroupViewModel.this.groups.setValue(new ArrayList<RelationGroup>());
            }

            @Override
            public void onData(final List<RelationGroup> list) {
                GroupViewModel.this.groups.setValue(list);
            }
        });
    }

    /**
     * Builds one request per block of 500, passing the start offset and min(start + 500, count).
     * For 1200 members the ranges are 0–500, 500–1000 and 1000–1200; with 0 members no request is
     * made, the merged stream completes empty, and the group ends with an empty member list.
     */
    public final Observable<BaseRsp<List<RelationGroupFriend>>> buildFriendPageRequests(final RelationGroup relationGroup) {
        // Friends are fetched in pages of 500
        final ArrayList<Observable<BaseRsp<List<RelationGroupFriend>>>> list = new ArrayList<Observable<BaseRsp<List<RelationGroupFriend>>>>();
        for (int i = 0; i < relationGroup.getFriendsCount(); i += 500) {
            final int n = i + 500;
            list.add(ImApiFactory.getApi().getRelationFriends(relationGroup.getId(), i, Math.min(n, relationGroup.getFriendsCount())));
        }
        return Observable.merge(list);
    }
}
