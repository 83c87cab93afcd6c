/*
 * Wraps the IM SDK's callback-based group queries in RxJava Observables. Each subscription starts
 * a new SDK call. Its success callback emits one map and completes, and its error callback ends
 * the stream. The getGroupList, getGroupDetails and getSelfInfos results are all keyed by group
 * id, so callers can join them.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's IM groups from the IM SDK, keyed by group id. Failures end the stream with an error.
 */
public class GroupApi {

    /**
     * Emits one map of group id to base info and completes. On failure it errors with the SDK's
     * code and description in the message.
     */
    public static Observable<Map<String, TIMGroupBaseInfo>> getGroupList() {
        return Observable.create(emitter -> TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("getGroupList failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> groups) {
                Map<String, TIMGroupBaseInfo> map = new HashMap<>();
                for (TIMGroupBaseInfo group : groups) {
                    // If a group id repeats, the last entry wins.
                    map.put(group.getGroupId(), group);
                }
                emitter.onNext(map);
                emitter.onComplete();
            }
        }));
    }

    /**
     * All ids are looked up in one SDK call.
     */
    public static Observable<Map<String, TIMGroupDetailInfo>> getGroupDetails(List<String> groupIds) {
        return Observable.create(emitter -> TIMGroupManager.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.onError(new RuntimeException("getGroupInfo failed: " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                Map<String, TIMGroupDetailInfo> map = new HashMap<>();
                for (TIMGroupDetailInfoResult result : results) {
                    // Only results with code 0 are kept. An id that fails is simply missing from
                    // the map and does not fail the stream, so callers must handle absent keys.
                    if (result.getResultCode() == 0) {
                        map.put(result.getGroupId(), result);
                    }
                }
                emitter.onNext(map);
                emitter.onComplete();
            }
        }));
    }

    /**
     * The user's own member info in each group; groups whose info cannot be read are left out.
     */
    public static Observable<Map<String, TIMGroupSelfInfo>> getSelfInfos(List<String> groupIds) {
        // Asks for one group at a time, in list order: concatMap waits for each inner Observable
        // to complete before subscribing the next. toMap then gathers every pair into one map,
        // emitted once at the end. An empty id list gives an empty map, and a repeated id keeps
        // its last answer.
        return Observable.fromIterable(groupIds)
                .concatMap(groupId -> Observable.<Map.Entry<String, TIMGroupSelfInfo>>create(emitter ->
                        TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
                            @Override
                            public void onError(int code, String desc) {
                                // An error completes without emitting, so that group is just
                                // absent and the remaining requests carry on.
                                emitter.onComplete();
                            }

                            @Override
                            public void onSuccess(TIMGroupSelfInfo selfInfo) {
                                emitter.onNext(new java.util.AbstractMap.SimpleEntry<>(groupId, selfInfo));
                                emitter.onComplete();
                            }
                        })))
                .toMap(Map.Entry::getKey, Map.Entry::getValue)
                .toObservable();
    }
}
