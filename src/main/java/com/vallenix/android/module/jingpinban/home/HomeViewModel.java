/*
 * Loads a prime lecture's daily task schedule page by page, going back one day at a time from a
 * chosen start day, and turns each response into typed TaskItem rows for the home list. The start
 * time is kept in shared preferences and is reset to the current hour when it is not today;
 * setStartTime and refreshStartTime change it and reload from the first page. loadPage and
 * getNextKey share dayTask, the last day delivered, which decides the next page's key, while
 * hasMore tells the paging base whether more pages exist. The syllabus is fetched separately into
 * a LiveData and kept there.
 */
package com.vallenix.android.module.jingpinban.home;

import androidx.annotation.NonNull;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.ListUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.SharedPrefs;
import unnamed.SyllabusApi;
import unnamed.TaskItem;
import unnamed.TimeUtils2;

public class HomeViewModel extends PagedViewModel<TaskItem, Long> {

    public final PrimeLecture primeLecture;

    /**
     * Called after each successful page load with true for the first page and false for later
     * ones.
     */
    public final Consumer<Boolean> onRefreshed;

    public long startTime;

    public boolean hasMore = true;

    public MutableLiveData<Syllabus> syllabusLiveData = new MutableLiveData<>();

    public HomeViewModel(PrimeLecture primeLecture, Consumer<Boolean> onRefreshed) {
        super(2);
        this.primeLecture = primeLecture;
        this.onRefreshed = onRefreshed;
        this.startTime = SharedPrefs.getLong("com.vallenix.android.module.jingpinban.pref", "task_start_date_time", 0L);
        // 不是同一天则重置时间段
        if (!TimeUtils2.isSameDay(startTime, System.currentTimeMillis())) {
            startTime = System.currentTimeMillis();
            // Rounds down to a whole hour of epoch time, e.g. 14:37:12 becomes 14:00:00.
            startTime -= startTime % TimeUnit.HOURS.toMillis(1);
        }
    }

    public void refreshStartTime() {
        if (TimeUtils2.isSameDay(System.currentTimeMillis(), startTime)) {
            return;
        }
        // The stored value is cleared rather than set to now, and the new start time is not
        // rounded to the hour.
        SharedPrefs.putLong("com.vallenix.android.module.jingpinban.pref", "task_start_date_time", 0L);
        startTime = System.currentTimeMillis();
        refresh();
    }

    /**
     * Last day handled by loadPage; getNextKey steps back one day from it, and each first page
     * clears it.
     */
    public DayTask dayTask;


    @Override
    public Long getInitialPage() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long key, List<TaskItem> data) {
        // E.g. if the last day loaded began at D, the next key is D minus 86,400,000 ms; with no
        // day loaded yet it falls back to now.
        return dayTask != null ? dayTask.getDayTime() - TimeUnit.DAYS.toMillis(1) : System.currentTimeMillis();
    }

    @Override
    public void loadPage(Long key, int count, PageCallback<TaskItem> callback) {
        // Key 0 marks the first page, which starts at the chosen start time
        final boolean firstPage = key == 0;
        long dayTime = firstPage ? startTime : key;
        if (firstPage) {
            // Resetting here lets a refresh page again after an earlier page reported the end.
            hasMore = true;
        }
        SyllabusApi.getInstance().getDayTasks(primeLecture.getId(), dayTime, count)
                .subscribe(new RspObserver<List<DayTask>>() {
                    @Override
                    public void onRspData(@NonNull List<DayTask> data) {
                        List<TaskItem> taskItems = new LinkedList<>();
                        if (firstPage) {
                            dayTask = null;
                            // 90001 always heads the first page, and 90006 follows only when the
                            // lecture has common entries.
                            taskItems.add(new TaskItem(90001));
                            if (!ListUtils.isEmpty(primeLecture.commonEntries)) {
                                taskItems.add(new TaskItem(90006));
                            }
                        }
                        // An empty first page still gets a 90003 row without a task when no start
                        // time is set or the start time is today.
                        if (firstPage && CollectionUtils2.isEmpty(data) && (startTime <= 0 ||
                                TimeUtils2.isSameDay(System.currentTimeMillis(), startTime))) {
                            taskItems.add(new TaskItem(90003, null, null, startTime));
                        }
                        // A short page ends paging, e.g. count 2 with one day returned sets
                        // hasMore to false.
                        hasMore = data.size() >= count;
                        if (CollectionUtils2.isEmpty(data)) {
                            callback.onSuccess(taskItems);
                            onRefreshed.accept(firstPage);
                            return;
                        }
                        for (DayTask task : data) {
                            // A 90003 row goes before the first day while dayTask is still unset
                            // and before any day on the start day, and it carries that day only
                            // when it is the start day.
                            if (dayTask == null || TimeUtils2.isSameDay(task.getDayTime(), startTime)) {
                                TaskItem guideTaskItem = new TaskItem(90003, null,
                                        TimeUtils2.isSameDay(task.getDayTime(), startTime) ? task : null, startTime);
                                taskItems.add(guideTaskItem);
                            }
                            // Days other than the start day get a 90004 row ahead of their tasks;
                            // the 90002 rows then carry each task with its day.
                            if (!TimeUtils2.isSameDay(startTime, task.getDayTime())) {
                                taskItems.add(new TaskItem(90004, null, task));
                            }
                            for (Task subTask : task.getTasks()) {
                                taskItems.add(new TaskItem(90002, subTask, task));
                            }
                            // dayTask ends as the last day of this page, which getNextKey then
                            // uses.
                            dayTask = task;
                        }
                        callback.onSuccess(taskItems);
                        onRefreshed.accept(firstPage);
                    }

                    @Override
                    public void onApiException(ApiException ex) {
                        super.onApiException(ex);
                        callback.onError(ex);
                    }

                    @Override
                    public void onFailure(BaseRsp<List<DayTask>> baseRsp) {
                        super.onFailure(baseRsp);
                        // A non-success response reaches the pager as an exception carrying the
                        // server message.
                        callback.onError(new Exception(baseRsp.getMessage()));
                    }
                });
    }

    @Override
    public boolean isFullPage(List<TaskItem> allData, List<TaskItem> data, int count) {
        // The arguments are ignored; the answer comes from the last response size recorded in
        // loadPage.
        return hasMore;
    }

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Syllabus> getSyllabusLiveData() {
        return syllabusLiveData;
    }

    public void loadSyllabus(long tikuSyllabusId) {
        // A stored syllabus is set again so current observers are notified, and the id is not
        // used.
        if (syllabusLiveData.getValue() != null) {
            syllabusLiveData.setValue(syllabusLiveData.getValue());
            return;
        }
        SyllabusApi.getInstance().getSyllabus(tikuSyllabusId).subscribe(
                new ApiObserverNew<BaseRsp<Syllabus>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Observers receive null on failure, which also leaves nothing stored, so
                        // the next call fetches again.
                        syllabusLiveData.setValue(null);
                    }

                    @Override
                    public void onData(BaseRsp<Syllabus> baseRsp) {
                        syllabusLiveData.setValue(baseRsp.getData());
                    }
                }
        );
    }

    public void setStartTime(long startTime) {
        // A time on the same day as the current start changes nothing, so no reload happens.
        if (TimeUtils2.isSameDay(this.startTime, startTime)) {
            return;
        }
        this.startTime = startTime;
        SharedPrefs.putLong("com.vallenix.android.module.jingpinban.pref", "task_start_date_time", startTime);
        refresh();
    }
}
