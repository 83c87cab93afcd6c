/*
 * Caches lists of search statuses in memory per course key and serves lookups from that cache.
 * fetchStatuses returns the cached list at once, or requests it from ImageSearchApi, stores it and
 * passes it on. findStatus only reads the cache, so it returns null until a fetch for that key has
 * succeeded.
 */
package com.vallenix.android.ti.search.home;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.search.model.SearchStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Consumer;
import unnamed.ImageSearchApi;

public class SearchStatusManager {
    public static SearchStatusManager instance;
    public Map<String, List<SearchStatus>> statusCache = new HashMap<>();

    /**
     * Lazily creates the single instance under a class lock; statusCache lives as long as that
     * instance.
     */
    public static SearchStatusManager getInstance() {
        if (instance == null) {
            synchronized (SearchStatusManager.class) {
                if (instance == null) {
                    instance = new SearchStatusManager();
                }
            }
        }
        return instance;
    }

    public SearchStatus getStatus(String tiCourse, String status) {
        return findStatus(tiCourse, status);
    }

    /**
     * Scans the list cached under tiCourse for an entry whose own tiCourse equals status; a
     * missing key, a cached null list or no match all give null.
     */
    public final SearchStatus findStatus(String tiCourse, String status) {
        if (statusCache.containsKey(tiCourse)) {
            List<SearchStatus> statusList = statusCache.get(tiCourse);
            if (statusList == null) {
                return null;
            }
            for (SearchStatus sts : statusList) {
                if (sts.tiCourse.equals(status)) {
                    return sts;
                }
            }
        }
        return null;
    }

    public void fetchStatuses(FbActivity activity, final String tiCourse, Consumer<List<SearchStatus>> consumer) {
        // Any cached key, even one holding a null list, is answered without a new request.
        if (statusCache.containsKey(tiCourse)) {
            consumer.accept(statusCache.get(tiCourse));
            return;
        }

        ImageSearchApi.getInstance().getStatuses(tiCourse).subscribe(new ApiObserverNew<BaseRsp<List<SearchStatus>>>(activity) {
            @Override
            public void handleError(final Throwable e) {
                // On failure nothing is cached and the consumer is not called, so a later call
                // requests again.
                super.handleError(e);
            }

            @Override
            public void onData(BaseRsp<List<SearchStatus>> rsp) {
                // Caching before calling the consumer means lookups made inside the consumer
                // already see the new list.
                putStatus(tiCourse, rsp.getData());
                consumer.accept(rsp.getData());
            }
        });
    }

    public final void putStatus(String tiCourse, List<SearchStatus> statuses) {
        statusCache.put(tiCourse, statuses);
    }
}
