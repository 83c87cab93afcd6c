/*
 * Feeds a paged list from the explore search endpoint, using the result offset as the page key.
 * loadPage asks for pageSize results at the current offset and keeps only articles that pass the
 * page type filter. It also stores in rawCounts how many raw results came back. getNextKey
 * advances by that raw count, so filtered-out results do not shift the next page back over ones
 * already requested. A new keyword restarts at offset 0 through refresh.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Article search results paged by offset. Page type 1 keeps only exam announcement (招考)
 * articles, 0 every article.
 */
public class ArticlePresenter extends PagedViewModel<Article, Integer> {
    public final int pageType;
    public final String pageId;
    public String keyword;
    /**
     * Raw result count per requested offset, before filtering. Entries are never removed here; a
     * reload of the same offset overwrites its entry.
     */
    private final Map<Integer, Integer> rawCounts = new HashMap<>();

    public ArticlePresenter(int pageType, String pageId) {
        this.pageType = pageType;
        this.pageId = pageId;
    }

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
    public Integer getNextKey(Integer currentPage, List<Article> pageResult) {
        // Example: offset 0 returns 20 results and 5 are kept, so the next offset is 20, not 5.
        // When no count was stored (null response or data), the kept size is used, and an empty
        // page leaves the offset where it is.
        Integer raw = rawCounts.get(currentPage);
        if (raw != null) {
            return currentPage + raw;
        }
        return currentPage + (pageResult == null ? 0 : pageResult.size());
    }

    @Override
    public void loadPage(Integer offset, int pageSize, PageCallback<Article> callback) {
        // An empty keyword yields an empty page without a request.
        if (StringUtils.isEmpty(keyword)) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        // The request runs on the io scheduler, and the callback is invoked on the main thread.
        HeraApi.createService().searchExplore(keyword, 1, offset, pageSize, pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<List<RecommendInfo>>>() {
                    @Override
                    public void onNext(BaseRsp<List<RecommendInfo>> rsp) {
                        super.onNext(rsp);
                        List<Article> articles = new ArrayList<>();
                        if (rsp != null && rsp.getData() != null) {
                            // Recorded before filtering so getNextKey can skip the whole raw page.
                            rawCounts.put(offset, rsp.getData().size());
                            for (RecommendInfo info : rsp.getData()) {
                                Article article = info.getArticle();
                                // Only results of type 1 that carry an article are kept.
                                if (info.getType() != 1 || article == null) {
                                    continue;
                                }
                                if (pageType == 1 && !Article.isZhaoKao(article.getCategory())) {
                                    continue;
                                }
                                articles.add(article);
                            }
                        }
                        callback.onSuccess(articles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
