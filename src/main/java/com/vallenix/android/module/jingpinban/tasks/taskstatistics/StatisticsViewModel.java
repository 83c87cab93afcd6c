/*
 * Loads the day-grouped task list one page at a time and flattens each day into a header item
 * followed by the day's tasks. Each page is fetched from a start timestamp. The first page starts
 * from the current hour, and each later page starts one day before the last day loaded, with
 * lastDayTask carrying that day between calls. hasMore controls whether paging continues.
 * finishStatus and taskId are sent with every request, and hasMoreData reports an empty first page
 * that has no filter set.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.TaskApiFactory;
import unnamed.PagedViewModel;
import androidx.lifecycle.MutableLiveData;
import unnamed.PageCallback;
import unnamed.StatisticsItem;

public class StatisticsViewModel extends PagedViewModel<StatisticsItem, Long> {
    public long productId;
    public DayTask lastDayTask;
    public boolean hasMore = true;
    /**
     * The value -1 counts as no filter when the empty-state flag is worked out; this also holds
     * for taskId.
     */
    public int finishStatus = -1;
    public long taskId = -1;
    public int productType;

    public StatisticsViewModel(long productId, int productType) {
        super(5);
        this.productId = productId;
        this.productType = productType;
    }

    public MutableLiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }

    public MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>();

    @Override
    public Long getInitialPage() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long aLong, List<StatisticsItem> statisticsItems) {
        //一天为一个单位加载分页
        if(lastDayTask!=null){
            // Loading resumes one day, 86,400,000 ms, before the last day received, so that day is
            // not requested again.
            return lastDayTask.getDayTime() - TimeUnit.DAYS.toMillis(1);
        }
        return System.currentTimeMillis();
    }

    @Override
    public boolean isFullPage(List<StatisticsItem> newKeys, List<StatisticsItem> allKeys, int count) {
        return hasMore;
    }

    @Override
    public void loadPage(final Long aLong, final int pageSize, final PageCallback<StatisticsItem> callback) {
        // A null key or the initial key 0 both count as a first load.
        final boolean firstLoad = aLong == null || aLong == 0L;
        long currentTime = System.currentTimeMillis();
        // The current time is rounded down to the start of its hour. For example, 10,000,000 ms
        // minus 2,800,000 (its remainder by 3,600,000) gives 7,200,000.
        long start = currentTime - (currentTime % TimeUnit.HOURS.toMillis(1));
        long dateTime = firstLoad ? start : aLong;
        TaskApiFactory.getApi().getDayTasks(productId, productType, dateTime, pageSize, finishStatus, taskId)
                .subscribe(new ApiObserverNew<BaseRsp<List<DayTask>>>() {
                    @Override
                    public void onData(BaseRsp<List<DayTask>> rsp) {
                        List<StatisticsItem> items = new LinkedList<>();
                        // A null data list is treated as empty, which sets hasMore to false and
                        // sends an empty page.
                        List<DayTask> data = rsp.getData() != null ? rsp.getData() : new LinkedList<DayTask>();
                        // When fewer days come back than were requested, paging ends. For example,
                        // a page size of 5 with 3 days returned gives false.
                        hasMore = data.size() >= pageSize;
                        for (DayTask dayTask : data) {
                            items.add(new StatisticsItem(dayTask.getDayTime()));
                            List<Task> tasks = dayTask.getTasks();
                            for (Task subTask : tasks) {
                                items.add(new StatisticsItem(subTask));
                            }
                            // After the loop, lastDayTask holds the last day in the response, and
                            // getNextKey builds the next key from it.
                            lastDayTask = dayTask;
                        }
                        callback.onSuccess(items);
                        // true only for an empty first page without any filter
                        boolean emptyShow= !(!firstLoad || (data!=null&&data.size()!=0) || finishStatus!=-1 || taskId!=-1);
                        // postValue delivers the value to observers later on the main thread.
                        hasMoreData.postValue(emptyShow);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The new values take effect only on the next loadPage call; nothing is reloaded here.
     */
    public void setFilterParams(int finishStatus, long taskId) {
        this.finishStatus = finishStatus;
        this.taskId = taskId;
    }
}
