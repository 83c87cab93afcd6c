/*
 * Loads one lecture teacher's tasks page by page, using an item offset that starts at 0 as the
 * page key. loadPage receives the current offset and the page size and sends both to the server.
 * getNextKey advances the offset by the number of items a page returned.
 */
package com.vallenix.android.module.jingpinban.teacher;

import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.JingpinbanApi;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.CollectionUtils;

public class TeacherLectureViewModel extends PagedViewModel<Task, Integer> {

    public final int lectureId;
    public final int teacherId;

    public TeacherLectureViewModel(int pageSize, int lectureId, int teacherId) {
        super(pageSize);
        this.lectureId = lectureId;
        this.teacherId = teacherId;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer curKey, List<Task> list) {
        // Example: offset 20 with a page of 10 tasks gives 30. An empty page gives 0.
        return CollectionUtils.isEmpty(list)? 0 : curKey + list.size();
    }

    @Override
    public void loadPage(Integer off, int pageSize, PageCallback<Task> callback) {
        JingpinbanApi.getInstance()
                .getLectureTasks(lectureId, teacherId, off, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<Task>>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // After the default error handling, the error is also passed to the paging
                        // callback.
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<List<Task>> rsp) {
                        callback.onSuccess(rsp.getData());
                    }
                });
    }
}
