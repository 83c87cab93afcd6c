/*
 * Keeps an in-memory list of the user's groups, each joining the group's detail info with the
 * user's own member info. loadAllGroups fetches the group id list, requests details in batches of
 * 50, merges self info per batch and replaces the list; ensureLoaded calls it only until a load
 * has succeeded. The constructor registers the object with the group-tips dispatcher, and any tips
 * add, remove or change reloads all groups. Lookups by group id scan the list and return defaults
 * for unknown ids. destroy unregisters the object and drops the singleton, so the next getInstance
 * builds a new one.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BroadcastListener;
import unnamed.GroupApi;
import unnamed.GroupItem;
import unnamed.GroupNames;
import unnamed.GroupTipsDispatcher;
import io.reactivex.Observable;
import unnamed.SelfInfoFunction;

public class GroupInfo implements BroadcastListener {
    public static GroupInfo instance;
    /**
     * loadAllGroups replaces this list as a whole; refreshGroup updates one entry in place.
     */
    public final List<GroupItem> groups = new ArrayList<GroupItem>();
    /**
     * True until the first successful loadAllGroups; after that ensureLoaded emits true without
     * fetching, while refresh still reloads.
     */
    public boolean needFetch = true;

    public GroupInfo() {
        GroupTipsDispatcher.getInstance().addListener(this);
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            synchronized (GroupInfo.class) {
                if (instance == null) {
                    instance = new GroupInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Attaches each self-info entry to the group item with the same id, changing the given map and
     * returning that same map.
     */
    public static Map<String, GroupItem> mergeSelfInfo(Map<String, GroupItem> groupItemMap, Map<String, TIMGroupSelfInfo> selfInfoMap) throws Exception {
        for (Map.Entry<String, TIMGroupSelfInfo> entry : selfInfoMap.entrySet()) {
            groupItemMap.get(entry.getKey()).setSelfInfo(entry.getValue());
        }
        return groupItemMap;
    }

    /**
     * Clearing instance lets a later getInstance create a new object, which registers itself with
     * the dispatcher again.
     */
    public void destroy() {
        if (instance == null) {
            return;
        }
        groups.clear();
        GroupTipsDispatcher.getInstance().removeListener(this);
        instance = null;
    }

    /**
     * Returns the GroupNames display name of the matching group, or an empty string when the id is
     * not in the list.
     */
    public String getGroupName(String groupId) {
        for (GroupItem group : groups) {
            if (group.getDetailInfo().getGroupId().equals(groupId)) {
                return GroupNames.getName(group.getDetailInfo());
            }
        }
        return "";
    }

    /**
     * Wraps each detail in a GroupItem keyed by group id, then requests self info for exactly
     * those ids and merges it through SelfInfoFunction.
     */
    public final Observable<Map<String, GroupItem>> fetchGroups(List<String> groupIds) {
        return GroupApi.getGroupDetails(groupIds)
                .map(detailInfoMap -> {
                    Map<String, GroupItem> map = new HashMap<String, GroupItem>();
                    for (Map.Entry<String, TIMGroupDetailInfo> entry : detailInfoMap.entrySet()) {
                        map.put(entry.getKey(), new GroupItem(entry.getValue()));
                    }
                    return map;
                })
                .flatMap(groupItemMap -> GroupApi.getSelfInfos(new ArrayList<String>(groupItemMap.keySet()))
                        .map(new SelfInfoFunction(groupItemMap)));
    }

    public TIMGroupReceiveMessageOpt getReceiveMessageOpt(String groupId) {
        for (GroupItem group : groups) {
            if (group.getDetailInfo().getGroupId().equals(groupId)) {
                return group.getReceiveMessageOpt();
            }
        }
        // A group not in the list is reported as not receiving messages.
        return TIMGroupReceiveMessageOpt.NotReceive;
    }

    public int getRole(String groupId) {
        for (GroupItem group : groups) {
            if (group.getDetailInfo().getGroupId().equals(groupId)) {
                return group.getRole();
            }
        }
        // Returns 0 for a group not in the list.
        return 0;
    }

    public Observable<Boolean> ensureLoaded() {
        return needFetch ? loadAllGroups() : Observable.just(true);
    }

    public boolean containsGroup(String identify) {
        for (GroupItem group : groups) {
            if (group.getDetailInfo().getGroupId().equals(identify)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGroupTipsAdded(TIMGroupTipsElem timGroupTipsElem) {
        refresh();
    }

    @Override
    public void onGroupTipsRemoved(TIMGroupTipsElem timGroupTipsElem) {
        refresh();
    }

    @Override
    public void onGroupTipsChanged(TIMGroupTipsElem timGroupTipsElem) {
        refresh();
    }

    public final Observable<Boolean> loadAllGroups() {
        return GroupApi.getGroupList().flatMap(nameMap -> {
            List<List<String>> groupIdsList = new ArrayList<>();
            List<String> keys = new ArrayList<>(nameMap.keySet());
            // group details are requested in batches of 50 ids
            int maxIndex = 0;
            // Example with 120 ids: the batches cover 0–50, 50–100 and 100–120, and the loop stops
            // once maxIndex*50 = 150 is not below 120. An empty id list gives no batches, so the
            // list is cleared and needFetch becomes false.
            while (maxIndex * 50 < keys.size()) {
                int minIndex = maxIndex++;
                groupIdsList.add(keys.subList(minIndex * 50, Math.min(maxIndex * 50, keys.size())));
            }
            return Observable.fromIterable(groupIdsList);
        }).flatMap(groupIds -> fetchGroups(groupIds)).toList().toObservable().map(objects -> {
            needFetch = false;
            groups.clear();
            for (Map<String, GroupItem> object : objects) {
                groups.addAll(object.values());
            }
            return true;
        });
    }

    /**
     * Replaces the matching entry in place or appends the group if it is new; does nothing when
     * the response lacks the requested id.
     */
    public void refreshGroup(final String identify) {
        fetchGroups(Collections.singletonList(identify)).subscribe(new ApiObserverNew<Map<String, GroupItem>>() {
            @Override
            public void onData(Map<String, GroupItem> data) {
                if(data.containsKey(identify)){
                    for (int i = 0; i < groups.size(); ++i) {
                        if (groups.get(i).getIdentify().equals(identify)) {
                            groups.set(i, data.get(identify));
                            return;
                        }
                    }
                    groups.add(data.get(identify));
                }
            }
        });
    }

    /**
     * Reloads all groups and discards both the result and any error.
     */
    public void refresh() {
        loadAllGroups().subscribe(result -> { }, throwable -> { });
    }
}
