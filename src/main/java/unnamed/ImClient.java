/*
 * Wraps IM SDK friendship calls in RxJava Observables that each emit one result and complete.
 * Friend and profile lookups map results by identifier and turn an SDK error into an empty map, so
 * a failed batch merges as nothing; getSelfProfile signals the error instead. getFriendsBatched
 * splits ids into chunks of 100 and runs getFriendsByIds on each through flatMap. It merges every
 * chunk into one map and emits once all chunks finish. Observable.create defers its body, so each
 * SDK call runs on subscribe, once per subscriber.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendGetResult;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ImClient {

    /**
     * Per-request cap: getFriendsByIds sends only the first 100 ids and drops the rest.
     */
    private static final int MAX_BATCH_SIZE = 100;

    public static Observable<Map<String, TIMFriend>> getFriendsByIds(
            final @NonNull List<String> ids) {
        // For 250 ids, only ids 0 to 99 are queried. subList is a view over the caller's list, so
        // that list must not be structurally changed before subscription.
        final List<String> idsToUse = ids.size() > MAX_BATCH_SIZE ? ids.subList(0, MAX_BATCH_SIZE) : ids;
        return Observable.create(emitter -> {
            TIMFriendshipManager.getInstance().getFriendList(idsToUse,
                    new TIMValueCallBack<List<TIMFriendGetResult>>() {
                @Override
                public void onError(int code, String desc) {
                    emitter.onNext(new HashMap<String, TIMFriend>());
                    emitter.onComplete();
                }

                @Override
                public void onSuccess(List<TIMFriendGetResult> tIMFriendGetResults) {
                    List<TIMFriend> friends = new ArrayList<>();
                    for (TIMFriendGetResult friendResult : tIMFriendGetResults) {
                        // Null entries and entries without a friend object are skipped, so those
                        // ids are simply missing from the map.
                        if (friendResult == null || friendResult.getTimFriend() == null) {
                            continue;
                        }
                        friends.add(friendResult.getTimFriend());
                    }
                    emitter.onNext(MapUtils.toMapByKey(friends, TIMFriend::getIdentifier));
                    emitter.onComplete();
                }
            });
        });
    }

    public static Observable<Map<String, TIMFriend>> getAllFriends() {
        return Observable.create(emitter -> {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onSuccess(List<TIMFriend> friends) {
                    emitter.onNext(MapUtils.toMapByKey(friends, TIMFriend::getIdentifier));
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String desc) {
                    emitter.onNext(new HashMap<>());
                    emitter.onComplete();
                }
            });
        });
    }

    public static Observable<Map<String, TIMFriend>> getFriendsBatched(
            final @NonNull List<String> ids) {
        final int batchSize = 100;
        // Float ceiling gives the chunk count: 250 ids give ceil(2.5) = 3 chunks, [0,100),
        // [100,200) and [200,250), and an empty list gives none.
        int batchCount = (int) Math.ceil(ids.size() / (float) batchSize);
        List<List<String>> batchIds = new LinkedList<>();
        for (int i = 0; i < batchCount; i++) {
            int start = i * batchSize;
            int end = Math.min((i + 1) * batchSize, ids.size());
            // Each chunk is copied into its own ArrayList, so it no longer depends on the caller's
            // list.
            batchIds.add(new ArrayList<>(ids.subList(start, end)));
        }
        // Created once per getFriendsBatched call and shared by every subscription, so a second
        // subscribe adds into the same map.
        final Map<String, TIMFriend> result = new HashMap<>();
        // toList emits only after every chunk completes, so MapFillFunction runs once with the
        // list of markers; with no chunks it receives an empty list.
        return Observable.fromIterable(batchIds)
                .flatMap(ImClient::getFriendsByIds)
                .map(map -> {
                    result.putAll(map);
                    return true;
                })
                .toList()
                .toObservable()
                .map(new MapFillFunction(result));
    }

    public static Observable<TIMUserProfile> getSelfProfile() {
        return Observable.create(emitter -> {
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onSuccess(TIMUserProfile profile) {
                    emitter.onNext(profile);
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String desc) {
                    // Unlike the map lookups, an SDK failure reaches subscribers as an error
                    // carrying the SDK's description.
                    emitter.onError(new Throwable(desc));
                    emitter.onComplete();
                }
            });
        });
    }

    public static Observable<Map<String, TIMUserProfile>> getUserProfiles(final @NonNull List<String> ids) {
        return getUserProfilesWithOption(ids, false);
    }

    /**
     * force is passed to the SDK as given; getUserProfiles always uses false.
     */
    public static Observable<Map<String, TIMUserProfile>> getUserProfilesWithOption(
            final @NonNull List<String> ids, final boolean force) {
        return Observable.create(emitter -> {
            TIMFriendshipManager.getInstance().getUsersProfile(ids, force, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onSuccess(List<TIMUserProfile> profiles) {
                    emitter.onNext(MapUtils.toMapByKey(profiles, TIMUserProfile::getIdentifier));
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String desc) {
                    emitter.onNext(new HashMap<String, TIMUserProfile>());
                    emitter.onComplete();
                }
            });
        });
    }

    // Returns the collected map once all batches have been merged.
    public static Map returnMap(Map map, List list) throws Exception {
        return map;
    }
}
