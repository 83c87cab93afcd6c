/*
 * Pages post search results. loadPage requests entries for searchKey at an integer offset and
 * keeps only type 3 entries that carry a post. It also records, per offset, how many entries the
 * server returned, which lets getNextKey advance past the filtered entries. Paging starts at
 * offset 0, and setSearchKey invalidates the current pages.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPostPager extends PagedViewModel<Post, Integer> {
    public String searchKey;
    /**
     * Maps a page's start offset to the number of entries the server returned for it, before
     * filtering.
     */
    private final Map<Integer, Integer> fetchedCounts = new HashMap<>();

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<Post> posts) {
        // Moves the offset forward by the entries the server returned for this page, for example 0 + 18 = 18.
        // Entries filtered out in loadPage are counted too.
        Integer fetched = fetchedCounts.get(offset);
        // Falls back to the number of kept posts when no count was recorded, for example for the
        // empty page served when the search key is empty.
        return offset + (fetched != null ? fetched : posts.size());
    }

    @Override
    public void loadPage(Integer offset, int size, PageCallback<Post> callback) {
        // An empty search key yields an empty page without any network request.
        if (StringUtils.isEmpty(searchKey)) {
            callback.onSuccess(new ArrayList<>());
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("searchKey", searchKey);
        requestParams.addParam("searchType", 3);
        requestParams.addParam("offset", offset.intValue());
        requestParams.addParam("num", size);
        requestParams.addParam("pageId", getPageId());

        // The blocking request runs on the io scheduler, and both callbacks arrive on
        // MainThreadScheduler's scheduler.
        BlockingApiClient.create(() -> BlockingApiClient.get(ApiPaths.buildWebAppUrl("/explore/search/list/v2"), requestParams, RecommendInfo.class))
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiSubscriber<List<RecommendInfo>>() {
            @Override
            public void onNext(List<RecommendInfo> list) {
                super.onNext(list);
                // Recorded before filtering, and a null list counts as 0. Example: 20 entries of
                // which 18 are posts give next offset 20.
                fetchedCounts.put(offset, list == null ? 0 : list.size());
                List<Post> posts = new ArrayList<>();
                if (!CollectionUtils.isEmpty(list)) {
                    for (RecommendInfo info : list) {
                        if (info.getType() == 3 && info.getPost() != null) {
                            posts.add(info.getPost());
                        }
                    }
                }

                callback.onSuccess(posts);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failures go to the paging callback, and no count is recorded for this offset.
                callback.onError(t);
            }
        });
    }

    public String getPageId() {
        return "vallenix.feeds.search.quanzi";
    }
}
