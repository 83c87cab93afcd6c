/*
 * Answers membership questions as RxJava Observables over VipApi and UserInfoApi, through one
 * lazily created shared instance. Most queries start from getMemberInfos, whose first successful
 * response is kept in memberInfoCache. The member types from that list are joined with "," into
 * one request for membership states or trial members, and each method then filters, maps or sorts
 * the result. Missing data mostly yields empty objects, empty strings, 0 or false rather than an
 * error. The plain boolean helpers work on states the caller already holds.
 */
package unnamed;

import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会员状态管理类
 */
public class VipMemberManager {

    public static VipMemberManager instance;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static VipMemberManager getInstance() {
        if(instance == null) {
            synchronized (VipMemberManager.class) {
                if(instance == null) {
                    instance = new VipMemberManager();
                }
            }
        }
        return instance;
    }

    public Observable<Boolean> isAnyMemberOfTypes(List<Integer> typeList) {
        return getMemberStates(typeList).map(userMemberStatusList -> {
            // An empty result yields false; otherwise the result is true as soon as one state
            // reports membership.
            if (CollectionUtils2.isEmpty(userMemberStatusList)) {
                return Boolean.FALSE;
            }
            for (UserMemberState userMemberState : userMemberStatusList) {
                if (userMemberState.isMember()) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        });
    }

    public boolean isMember(UserMemberState memberState) {
        // A null state counts as not a member.
        return memberState != null && memberState.isMember();
    }

    /**
     * True when at least one state is a member; the loop visits every element without stopping
     * early, and an empty collection gives false.
     */
    public boolean containsMember(Collection<UserMemberState> memberStateList) {
        boolean member = false;
        for (UserMemberState memberState : memberStateList) {
            if (memberState.isMember()) {
                member = true;
            }
        }
        return member;
    }

    public Observable<Map<Integer, TrailMember>> getTrailMemberMap() {
        return getMemberTypes().flatMap(memberTypeSet ->
                VipApi.getInstance().getTrailMembers(StringUtils2.join(memberTypeSet, ",")).map(rsp -> {
                    if (rsp.getData() != null) {
                        return rsp.getData();
                    } else {
                        return new HashMap<>();
                    }
                }));

    }

    public Observable<Collection<UserMemberState>> getAllMemberStates() {
        // Emits only the state values, dropping the member-type keys.
        return fetchMemberStates().map(mapBaseRsp -> mapBaseRsp.getData().values());
    }

    public Observable<UniUser> getUniUser() {
        try {
            // A NotLoginException from this call becomes an empty UniUser, as does a null
            // response.
            return UserInfoApi.getInstance().getUniUser(UserManager.getInstance().requireUserId()).map(uniUser -> {
                if (uniUser == null) {
                    return new UniUser();
                }
                return uniUser;
            });
        } catch (NotLoginException e) {
            return Observable.just(new UniUser());
        }
    }

    public Observable<EssayMemberWithCount> getEssayMemberWithCount() {
        // zip emits once both sources have emitted, pairing the state from the prefix lookup with
        // the user; an error in either source ends the result with that error.
        return Observable.zip(
                VipMemberManager.getInstance().fetchMemberState("shenlun"),
                VipMemberManager.getInstance().getUniUser(),
                (memberState, uniUser) -> {
                    EssayMemberWithCount memberWithCount = new EssayMemberWithCount();
                    memberWithCount.isMember = VipMemberManager.getInstance().isMember(memberState);
                    memberWithCount.uniUser = uniUser;
                    return memberWithCount;
                });
    }

    public Observable<Integer> getInterviewRemarkCount() {
        return VipApi.getInstance().getInterviewRemarkCount().map(rsp -> {
            if (rsp.getData() != null) {
                return rsp.getData().getInterviewRemarkCount();
            }
            // Missing data counts as zero.
            return 0;
        });
    }

    /**
     * Set only by getMemberInfos after a successful response; once it is set, getMemberInfos skips
     * the network.
     */
    public BaseRsp<List<MemberInfo>> memberInfoCache = null;

    public final Observable<List<MemberInfo>> getMemberInfos() {
        if (memberInfoCache == null) {
            return VipApi.getInstance().getMemberInfos().map(listBaseRsp -> {
                // A failed response is passed through but not cached, so the next call sends the
                // request again.
                if (listBaseRsp.isSuccess()) {
                    memberInfoCache = listBaseRsp;
                }
                return listBaseRsp.getData();
            });
        } else {
            // On a cache hit the stored list is emitted at once.
            return Observable.just(memberInfoCache.getData());
        }
    }

    public Observable<MemberInfo> getMemberInfo(final int memberType) {
        // Reuses the type filter with a one-element list and keeps the first match; no match gives
        // an empty MemberInfo.
        return filterMemberInfos(Arrays.asList(memberType)).map(memberInfoList -> {
            if (CollectionUtils2.isNotEmpty(memberInfoList)) {
                return memberInfoList.get(0);
            }
            return new MemberInfo();
        });
    }

    public Observable<MemberInfo> getMemberInfoByPrefix(final String prefix) {
        // Emits one MemberInfo for each info whose prefix list contains the prefix, which may be
        // none or several, then completes.
        return getMemberInfos().flatMap(memberInfos -> Observable.fromIterable(memberInfos)
                .filter(memberInfo -> memberInfo.getTikuPrefixs().contains(prefix)));
    }

    public Observable<List<MemberInfo>> filterMemberInfos(final List<Integer> typeList) {
        return getMemberInfos().map(memberInfos -> {
            List<MemberInfo> filteredMemberInfos = new ArrayList<>();
            for (MemberInfo memberInfo : memberInfos) {
                // The output keeps the order of memberInfos, not the order of typeList.
                if (typeList.contains(memberInfo.getMemberType())) {
                    filteredMemberInfos.add(memberInfo);
                }
            }
            return filteredMemberInfos;
        });
    }

    public Observable<String> getMemberNameByPrefix(String prefix) {
        // Emits nothing when no info matches the prefix; a match without a name maps to "".
        return getMemberInfoByPrefix(prefix).map(memberInfo ->
                memberInfo != null && memberInfo.getMemberName() != null ?
                        memberInfo.getMemberName() : "");
    }

    public Observable<String> getMemberName(int memberType) {
        return getMemberInfo(memberType).map(memberInfo ->
                memberInfo != null && memberInfo.getMemberName() != null ?
                        memberInfo.getMemberName() : "");
    }

    public final Observable<Map<String, Integer>> getPrefixTypeMap() {
        return getMemberInfos().map(memberInfoList -> {
            Map<String, Integer> prefixTypeMap = new ConcurrentHashMap<>();
            for (MemberInfo memberInfo : memberInfoList) {
                if (CollectionUtils2.isNotEmpty(memberInfo.getTikuPrefixs())) {
                    for (String prefix : memberInfo.getTikuPrefixs()) {
                        // If two infos list the same prefix, the later one in the list wins.
                        prefixTypeMap.put(prefix, memberInfo.getMemberType());
                    }
                }
            }
            return prefixTypeMap;
        });
    }

    public Observable<TrailMember> getTrailMember(final int memberType) {
        return VipApi.getInstance().getTrailMembers(String.valueOf(memberType)).map(rsp -> {
            // A missing entry for the requested type gives an empty TrailMember.
            if (rsp.getData() != null && rsp.getData().containsKey(memberType)) {
                return rsp.getData().get(memberType);
            } else {
                return new TrailMember();
            }
        });
    }

    public Observable<TrailMember> getTrailMemberByPrefix(final String prefix) {
        return getPrefixTypeMap().flatMap(prefixTypeMap -> {
            // An unknown prefix skips the trial-member request and emits an empty TrailMember.
            if (prefixTypeMap.containsKey(prefix)) {
                return getTrailMember(prefixTypeMap.get(prefix));
            } else {
                return Observable.just(new TrailMember());
            }
        });
    }

    public final Observable<Map<Integer, MemberInfo>> getMemberInfoMap() {
        return getMemberInfos().map(memberInfoList -> {
            Map<Integer, MemberInfo> map = new ConcurrentHashMap<>();
            for (MemberInfo memberInfo : memberInfoList) {
                // A repeated member type keeps the last info with that type.
                map.put(memberInfo.getMemberType(), memberInfo);
            }
            return map;
        });
    }

    public final Observable<BaseRsp<Map<Integer, UserMemberState>>> fetchMemberStates() {
        // The chain runs member infos, then their types, then one state request covering all of
        // them.
        return getMemberTypes().flatMap(memberTypeSet ->
                VipApi.getInstance().getMemberStates(StringUtils2.join(memberTypeSet, ",")));
    }

    public final Observable<Set<Integer>> getMemberTypes() {
        // The types come from the key set of the map built in getMemberInfoMap.
        return getMemberInfoMap().map(map -> map.keySet());
    }

    public Observable<List<MemberInfo>> getPurchasedMemberInfos() {
        return getMemberInfoMap().flatMap(memberInfoMap -> {
            final Set<Integer> memberTypes = memberInfoMap.keySet();
            return VipApi.getInstance().getMemberStates(StringUtils2.join(memberTypes, ",")).flatMap(mapBaseRsp -> {
                List<MemberInfo> purchaseList = new LinkedList<>();
                Map<Integer, UserMemberState> memberStateMap = mapBaseRsp.getData();
                // Only types that are current members and also have a MemberInfo are kept.
                for (int memberType : memberStateMap.keySet()) {
                    UserMemberState userMemberStatus = memberStateMap.get(memberType);
                    if (userMemberStatus != null
                            && userMemberStatus.isMember()
                            && memberInfoMap.containsKey(memberType)) {
                        purchaseList.add(memberInfoMap.get(memberType));
                    }
                }
                // Sorted by ascending member type; for example, types 5 and 2 become 2, 5.
                Collections.sort(purchaseList, (memberInfo, t1) -> memberInfo.getMemberType() - t1.getMemberType());

                return Observable.just(purchaseList);
            });
        });
    }

    public Observable<UserMemberState> getMemberState(Integer memberType) {
        // Single-type wrapper over getMemberStates; an absent type gives an empty UserMemberState.
        return getMemberStates(Arrays.asList(memberType)).map(userMemberStatuses ->
                !CollectionUtils2.isEmpty(userMemberStatuses) ? userMemberStatuses.get(0) : new UserMemberState());
    }

    public Observable<UserMemberState> fetchMemberState(String prefix) {
        return VipApi.getInstance().getMemberState(prefix).map(rsp -> {
            // A null response or null data becomes an empty state instead of an error.
            if (rsp == null || rsp.getData() == null) {
                return new UserMemberState();
            }
            return rsp.getData();
        });
    }

    /**
     * @param typeList 先获取MemberInfo，由MemberInfo返回的MemberType查询MemberStatus
     */
    public Observable<List<UserMemberState>> getMemberStates(final List<Integer> typeList) {
        return fetchMemberStates().map(rsp -> {
            List<UserMemberState> userMemberStatuses = new ArrayList<>();
            Map<Integer, UserMemberState> memberStateMap = rsp.getData();
            // The result follows typeList order and drops types with no state; for example, [2, 5]
            // with only 5 present gives one element.
            for (Integer type : typeList) {
                if (memberStateMap.containsKey(type)) {
                    userMemberStatuses.add(memberStateMap.get(type));
                }
            }
            return userMemberStatuses;
        });
    }

    public String getMemberStatusText(UserMemberState memberState) {
        // The checks run in order (null, current member, former member, never a member), so a
        // current member never reaches the former-member text.
        if (memberState == null) {
            return "";
        } else if (memberState.isMember()) {
            return "会员";
        } else if (memberState.isHasBeenMember()) {
            return "非会员";
        } else {
            return "会员新用户";
        }
    }

    /**
     * 判断用户曾今购买过所传入的会员
     */
    public boolean hasEverBeenMember(Collection<UserMemberState> memberStateList) {
        boolean hasEverBeenMember = false;
        // Stops at the first state that was ever a member; an empty collection gives false.
        for (UserMemberState memberStatus : memberStateList) {
            if (memberStatus.isHasBeenMember()) {
                hasEverBeenMember = true;
                break;
            }
        }
        return hasEverBeenMember;
    }

    public Observable<Boolean> hasAnyMember() {
        return getAllMemberStates().map(memberStateList -> {
            boolean hasAnyMember = false;
            for (UserMemberState memberState : memberStateList) {
                if (memberState.isMember()) {
                    hasAnyMember = true;
                    break;
                }
            }
            return hasAnyMember;
        });
    }

    public Observable<Boolean> isMemberByPrefix(String prefix) {
        // Queries the prefix-based state endpoint directly, without the member-info chain.
        return fetchMemberState(prefix).map(memberState -> isMember(memberState));
    }

}
