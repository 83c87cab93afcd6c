/*
 * Pages weekly report items fetched from a list URL built from the cache key, and hands results or
 * errors to the paging callback.
 */
package unnamed;

import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

import java.util.List;

public class WeeklyReportPager extends PagedViewModel<WeeklyReportItem, Integer> {
    public final String cacheKey;

    public WeeklyReportPager(String cacheKey) {
        super(Integer.MAX_VALUE);
        this.cacheKey = cacheKey;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    /**
     * Keys are item offsets: they start at 0, and a first page of 20 items makes the next key 20.
     */
    @Override
    public Integer getNextKey(Integer currentKey, List<WeeklyReportItem> newItem) {
        return currentKey + newItem.size();
    }

    @Override
    public void loadPage(Integer currentKey, int pageSize, PageCallback<WeeklyReportItem> callback) {
        BlockingApiClient.create(() -> {
            // The request runs as a blocking call and is parsed with the list type built here.
            return (List<WeeklyReportItem>) BlockingApiClient.request(WeeklyReportApi.buildListUrl(cacheKey), null, new WeeklyReportListType(this).getType(), false);
        }).subscribe(new ApiSubscriber<List<WeeklyReportItem>>() {
            @Override
            public void onNext(List<WeeklyReportItem> items) {
                super.onNext(items);
                callback.onSuccess(items);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Errors go to the callback after the base subscriber has handled them.
                callback.onError(error);
            }
        });
    }
}
