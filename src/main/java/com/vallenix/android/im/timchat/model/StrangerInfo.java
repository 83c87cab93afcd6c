/*
 * Process-wide cache of user profiles keyed by user id, filled through the IM SDK for C2C
 * conversation peers and for members of every loaded group. Building the single instance registers
 * it with the group event and group tips sources and starts a refresh at once, so the first
 * getInstance call starts network loading. Each load requests only ids not yet in the map and
 * merges the results with putAll. A member-join tip reloads that group's unknown members, while
 * quit, kick, group-info and conversation-refresh events are handed to helpers together with this
 * instance.
 */
package com.vallenix.android.im.timchat.model;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BroadcastListener;
import unnamed.ConversationRefreshHelper;
import unnamed.GroupEventListener;
import unnamed.GroupEventManager;
import unnamed.GroupLoader;
import unnamed.GroupTipsDispatcher;
import unnamed.GroupTipsHelper;
import unnamed.ImClient;
import io.reactivex.Observable;

public class StrangerInfo implements GroupEventListener, BroadcastListener {

    /**
     * The loaders below read this map to skip ids that are already cached, and their callbacks
     * write into it.
     */
    public Map<String, TIMUserProfile> profiles = new HashMap<>();
    public static StrangerInfo instance;

    public StrangerInfo() {
        GroupEventManager.getInstance().addListener(this);
        GroupTipsDispatcher.getInstance().addListener(this);
        refresh();
    }

    /**
     * Creates the instance lazily under a class lock, checking for null again inside the lock so
     * that two racing callers build only one instance.
     */
    public static StrangerInfo getInstance() {
        if (instance == null) {
            synchronized (StrangerInfo.class) {
                if (instance == null) {
                    instance = new StrangerInfo();
                }
            }
        }
        return instance;
    }

    @Override
    public void onMemberJoin(TIMGroupTipsElem param) {
        loadStranger(param.getGroupId());
    }

    /**
     * Clears the cache, unregisters from both event sources and drops the static instance, so the
     * next getInstance builds a fresh one that registers and refreshes again; it returns early
     * when no instance exists.
     */
    public void reset() {
        if (instance == null) {
            return;
        }
        profiles.clear();
        GroupEventManager.getInstance().removeListener(this);
        GroupTipsDispatcher.getInstance().removeListener(this);
        instance = null;
    }

    /**
     * Loads the group's members, maps each member to its user id, drops ids already in profiles
     * and collects the rest into one list for a single profile request. The cache check runs while
     * members stream through, and an empty list is still passed on when every member is already
     * known.
     */
    public final Observable<Map<String, TIMUserProfile>> fetchUnknownProfiles(String groupId) {
        return GroupLoader.loadGroupMembers(groupId)
                .flatMap(Observable::fromIterable)
                .map(TIMGroupMemberInfo::getUser)
                .filter(id -> !profiles.containsKey(id))
                .toList()
                .toObservable()
                .flatMap(ImClient::getUserProfiles);
    }

    /**
     * Returns null for an id that has not been cached yet.
     */
    public TIMUserProfile getProfile(String id) {
        return profiles.get(id);
    }

    public void refresh() {
        loadConversationStrangers();
        fetchConversationProfileMap();
    }

    /**
     * Treats the keys of the loaded group map as group ids, runs fetchUnknownProfiles for each,
     * and merges each group's result as it arrives; errors are ignored and the cache stays as it
     * was.
     */
    public void fetchConversationProfileMap() {
        GroupLoader.loadGroups()
                .map(Map::keySet)
                .flatMap(Observable::fromIterable)
                .flatMap(this::fetchUnknownProfiles)
                .subscribe(new BaseObserver<Map<String, TIMUserProfile>>() {
                    @Override
                    public void onData(@NonNull Map<String, TIMUserProfile> tmpProfiles) {
                        profiles.putAll(tmpProfiles);
                    }

                    @Override
                    public void onErrorResult(int errType, Throwable e) {
                    }
                });
    }

    /**
     * Picks the C2C conversations whose peer is not cached, gathers those peer ids and fetches
     * their profiles in one request with the option flag set to true.
     */
    public void loadConversationStrangers() {
        Observable.fromIterable(TIMManager.getInstance().getConversationList())
                .filter(conversation -> conversation.getType() == TIMConversationType.C2C && !profiles.containsKey(conversation.getPeer()))
                .map(TIMConversation::getPeer).toList().toObservable()
                .flatMap(idList -> ImClient.getUserProfilesWithOption(idList, true))
                .subscribe(new ApiObserverNew<Map<String, TIMUserProfile>>() {
                    @Override
                    public void onData(Map<String, TIMUserProfile> data) {
                        profiles.putAll(data);
                    }
                });
    }

    /**
     * Runs on member join, and any errors are swallowed.
     */
    public void loadStranger(String groupId) {
        fetchUnknownProfiles(groupId)
                .subscribe(new ApiObserverNew<Map<String, TIMUserProfile>>() {
                    @Override
                    public void onData(Map<String, TIMUserProfile> data) {
                        profiles.putAll(data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onMemberQuit(TIMGroupTipsElem param) {
        GroupTipsHelper.handleMemberQuit(this, param);
    }

    @Override
    public void onMemberKicked(TIMGroupTipsElem param) {
        GroupTipsHelper.handleMemberKick(this, param);
    }

    @Override
    public void onGroupInfoChanged(TIMGroupTipsElem param) {
        GroupTipsHelper.onGroupInfoChanged(this, param);
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        ConversationRefreshHelper.onRefreshConversation(this, conversations);
    }
}
