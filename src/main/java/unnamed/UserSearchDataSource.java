/*
 * Pages user search results by offset. setKeyword stores the term and restarts paging, and each
 * loadPage asks the search list endpoint for num entries from the cursor. The request runs on the
 * io scheduler, results arrive on the main thread, and each page keeps only the user info of
 * entries whose type is 7.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class UserSearchDataSource extends PagedViewModel<UserMainPageInfo, Integer> {

    public String keyword;

    /**
     * The keyword is stored before refresh so the reload reads the new term.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer prevCursor, List<UserMainPageInfo> list) {
        // The next offset is the last one plus the page size, so cursor 0 with 20 users gives 20.
        return prevCursor + list.size();
    }

    @Override
    public void loadPage(Integer cursor, int num, PageCallback<UserMainPageInfo> pageCallback) {
        // An empty keyword answers with an empty page and sends no request.
        if (StringUtils.isEmpty(keyword)) {
            pageCallback.onSuccess(new ArrayList<>());
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("searchKey", keyword);
        // searchType here and the type check below use the same value, 7.
        requestParams.addParam("searchType", 7);
        requestParams.addParam("offset", cursor);
        requestParams.addParam("num", num);
        requestParams.addParam("pageId", getPageId());
        BlockingApiClient.create(() -> BlockingApiClient.getList(ApiPaths.buildWebAppUrl("/explore/search/list/v2"), requestParams, RecommendInfo.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<RecommendInfo>>() {
            @Override
            public void onNext(List<RecommendInfo> feedList) {
                super.onNext(feedList);
                List<UserMainPageInfo> userList = new ArrayList<>();
                // An empty response still reports success, with an empty list.
                if (!CollectionUtils.isEmpty(feedList)) {
                    for (RecommendInfo feed : feedList) {
                        if (feed.getType() == 7) {
                            if (feed.getUserMainPageInfo() != null) {
                                userList.add(feed.getUserMainPageInfo());
                            }
                        }
                    }
                }
                pageCallback.onSuccess(userList);
            }

            // Errors reach the page callback after the base subscriber has handled them.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageCallback.onError(e);
            }
        });
    }

    public String getPageId() {
        return "vallenix.feeds.search.user";
    }
}
