/*
 * Feeds a PagedViewModel with search results for the current keyword. loadPage fetches one offset
 * window and keeps only post entries. getNextKey advances the offset by the raw count the server
 * returned, which loadPage records per offset in fetchedCounts before the callback fires.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Post search results paged by offset.
 */
public class PostListPresenter extends PagedViewModel<Post, Integer> {
    /**
     * Sent as the page id on every search request.
     */
    public String pageId = "vallenix.feeds.search.quanzi";
    public String keyword;
    /**
     * Raw item counts per offset, taken before non-post entries are filtered out.
     */
    private final Map<Integer, Integer> fetchedCounts = new HashMap<>();

    /**
     * A new keyword starts again from the first page.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentPage, List<Post> pageResult) {
        // Example: at offset 0 the server returns 20 entries and 15 are posts, so the next key is
        // 20, not 15. When no count is stored, the filtered page size is used instead.
        Integer fetched = fetchedCounts.get(currentPage);
        return currentPage + (fetched != null ? fetched : pageResult == null ? 0 : pageResult.size());
    }

    @Override
    public void loadPage(Integer offset, int pageSize, PageCallback<Post> callback) {
        // An empty keyword answers with an empty page and sends no request.
        if (StringUtils.isEmpty(keyword)) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        HeraApi.createService().searchExplore(keyword, 3, offset, pageSize, pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<List<RecommendInfo>>>() {
                    @Override
                    public void onNext(BaseRsp<List<RecommendInfo>> rsp) {
                        super.onNext(rsp);
                        List<Post> posts = new ArrayList<>();
                        if (rsp != null && rsp.getData() != null) {
                            // The count is stored before filtering so the offset stays aligned
                            // with the server's list.
                            fetchedCounts.put(offset, rsp.getData().size());
                            for (RecommendInfo info : rsp.getData()) {
                                // Only entries of type 3 that carry a post are kept. Everything
                                // else is dropped from the page but still counted.
                                if (info.getType() == 3 && info.getPost() != null) {
                                    posts.add(info.getPost());
                                }
                            }
                        }
                        // A response with no data still completes the page with an empty list.
                        callback.onSuccess(posts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
