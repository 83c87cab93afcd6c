/*
 * Pages through day-grouped tasks for one lecture and type, flattening each day into list items.
 * The first page asks the server for days starting at the current hour and going back. Each later
 * page key is one day before the last day received, so the pages walk back in time. State is
 * shared between calls: hasMore decides whether paging continues, dayTask remembers the last day
 * loaded, and the filter set by setFilter applies to every later request. emptyLiveData reports a
 * first page that has no days and no active filter.
 */
package com.vallenix.android.module.jingpinban.tasks.tasks;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.TaskApiFactory;
import unnamed.TaskItem;
import androidx.lifecycle.MutableLiveData;

public class TasksViewModel extends PagedViewModel<TaskItem, Long> {

    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public long lectureId;
    public int type;

    public boolean hasMore = true;
    public int filterStatus = -1;
    public long filterId = -1;

    public DayTask dayTask;

    public TasksViewModel(long lectureId, int type) {
        super(5);
        this.lectureId = lectureId;
        this.type = type;
    }

    @Override
    public Long getInitialPage() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long pageKey, List<TaskItem> prevItems) {
        if (dayTask != null) {
            return dayTask.getDayTime() - TimeUnit.DAYS.toMillis(1);
        } else {
            return System.currentTimeMillis();
        }
    }

    @Override
    public boolean isFullPage(List<TaskItem> pageItems, List<TaskItem> allItems, int pageSize) {
        return hasMore;
    }

    @Override
    public void loadPage(Long pageKey, int pageSize, PageCallback<TaskItem> pageCallback) {
        boolean isFirstPage = false;
        if (pageKey == null || pageKey == 0) {
            isFirstPage = true;
        }

        long currentDayTime = System.currentTimeMillis();
        // Rounds down to the start of the current hour. Example: 7,250,000 % 3,600,000 = 50,000,
        // giving 7,200,000.
        long offsetTime = currentDayTime - (currentDayTime % TimeUnit.HOURS.toMillis(1));

        boolean firstPage = isFirstPage;
        TaskApiFactory.getApi().getDayTasks(lectureId, type,
                isFirstPage ? offsetTime : pageKey, pageSize, filterStatus, filterId)
                .subscribe(new ApiObserverNew<BaseRsp<List<DayTask>>>() {
                    @Override
                    public void onData(BaseRsp<List<DayTask>> rsp) {
                        List<TaskItem> output = new LinkedList<>();

                        List<DayTask> data = rsp.getData() != null ? rsp.getData() : new LinkedList<>();
                        hasMore = data.size() >= pageSize;

                        // Each day becomes one item with no task, followed by one item per task;
                        // the first argument is 90005 when the task is a task set and 90002
                        // otherwise. After the loop, dayTask holds the page's last day, which
                        // getNextKey then uses.
                        for (DayTask dayTask : data) {
                            output.add(new TaskItem(90004, null, dayTask));
                            List<Task> tasks = dayTask.getTasks();
                            for (Task task : tasks) {
                                output.add(new TaskItem(task.isTaskSet() ? 90005 : 90002, task, dayTask));
                            }
                            TasksViewModel.this.dayTask = dayTask;
                        }
                        pageCallback.onSuccess(output);

                        boolean isEmpty = firstPage && (data == null || data.size() == 0) && filterStatus == -1 && filterId == -1;
                        emptyLiveData.postValue(isEmpty);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        pageCallback.onError(e);
                    }
                });
    }

    public void setFilter(int status, long filterId) {
        this.filterStatus = status;
        this.filterId = filterId;
    }
}
