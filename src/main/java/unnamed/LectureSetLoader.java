/*
 * Pages through the goods of one lecture set, using the running item count as the page key.
 * loadPage runs the list request through BlockingApiClient, records the server total that
 * isFullPage checks, and delivers results on the main thread via PageSubscriber. The first page
 * also fetches the set's brief and posts it into navHolder as the single banner of a CourseNav.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.util.Pair;

import com.vallenix.android.ke.api.LectureSetBriefApi;
import com.vallenix.android.ke.api.LectureSetListApi;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.Goods;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class LectureSetLoader extends PagedViewModel<Goods, Integer> {

    public final long lectureSetId;
    public final String prefix;

    /**
     * Starts at Integer.MAX_VALUE so any non-empty page counts as full until the first response
     * sets the real total.
     */
    public int total = Integer.MAX_VALUE;

    public MutableLiveData<CourseNav> navHolder = new MutableLiveData<>();

    public LectureSetLoader(final String prefix, long lectureSetId) {
        this.prefix = prefix;
        this.lectureSetId = lectureSetId;
    }

    @Override
    public boolean isFullPage(List<Goods> loadedItems, List<Goods> pageItems, int limit) {
        // Reports a full page while the count of items loaded so far is below the last reported
        // total. A null or empty page is never full, so paging ends there.
        return CollectionUtils2.isNotEmpty(pageItems) && loadedItems.size() < total;
    }

    public MutableLiveData<CourseNav> getCourseNav() {
        return navHolder;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer curPage, List<Goods> curItems) {
        // The key is an item offset, not a page number: key 0 with 20 items returned gives 20, and
        // a null or empty page leaves the key unchanged.
        return curPage + (CollectionUtils2.isNotEmpty(curItems) ? curItems.size() : 0);
    }

    @Override
    public void loadPage(final Integer curPage, final int limit, final PageCallback<Goods> pageCallback) {
        BlockingApiClient.create(new Callable<List<Goods>>() {
            @Override
            public List<Goods> call() throws Exception {
                // A null or zero key marks the first page, so the brief request and the nav update
                // run only then.
                if (curPage == null || curPage == 0) {
                    Pair<Integer, Integer> pair = KeConfig.getSizePair();
                    LectureSetBriefApi.ApiResult tmpApiResult = new LectureSetBriefApi(prefix, lectureSetId, pair.first, pair.second).execute(null);
                    if (tmpApiResult.getData() != null) {
                        CourseNav tmpNav = new CourseNav();
                        tmpNav.setBanners(Collections.singletonList(tmpApiResult.getData()));
                        navHolder.postValue(tmpNav);
                    }
                }
                LectureSetListApi.ApiResult apiResult = new LectureSetListApi(prefix, lectureSetId, curPage, limit).execute(null);
                total = apiResult.getTotal();
                return apiResult.getDatas();
            }
        }).observeOn(MainThreadScheduler.getScheduler()).subscribe(new PageSubscriber<>(pageCallback));
    }
}
