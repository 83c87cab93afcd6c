/*
 * Fetches the task ladder from the camp service and publishes it through a LiveData that the view
 * observes. loadTasks does the first fetch with the ids given at construction. claimAchievement
 * reports a claimed stage and then refetches, so observers always get a complete fresh payload
 * rather than a patched one.
 */
package com.vallenix.android.training_camp.task;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.CampApis;
import unnamed.CampService;
import androidx.lifecycle.MutableLiveData;

public class TasksViewModel extends ViewModel {

    public MutableLiveData<TaskCombineData> mutableTaskData = new MutableLiveData<>();
    public final String coursePrefix;
    public final int productId;
    public final int classId;

    public TasksViewModel(String coursePrefix, int productId, int classId) {
        this.coursePrefix = coursePrefix;
        this.productId = productId;
        this.classId = classId;
    }

    public final void fetchTasks(String coursePrefix, int productId, int classId) {
        CampApis.getService().getTasks(coursePrefix, productId, classId)
                .subscribe(new ApiObserver<TaskCombineData>() {
                    @Override
                    public void onData(TaskCombineData taskCombineData) {
                        // postValue lets the result be delivered from whatever thread the observer
                        // runs on. Only onData publishes, so a failed request leaves the last
                        // value in place.
                        mutableTaskData.postValue(taskCombineData);
                    }
                });
    }

    public LiveData<TaskCombineData> getTaskData() {
        return mutableTaskData;
    }

    public void loadTasks() {
        fetchTasks(coursePrefix, productId, classId);
    }

    public void claimAchievement(TaskStatus taskStatus) {
        CampService taskService = CampApis.getService();

        // flatMap starts the reload only after the update completes, so the refetched list already
        // reflects the claimed achievement. If the update fails, the reload does not run.
        taskService.updateAchievement(coursePrefix, productId,
                taskStatus.getExtremeAchievement().getId())
                .flatMap(aVoid -> taskService.getTasks(coursePrefix, productId, classId))
                .subscribe(new ApiObserver<TaskCombineData>() {
                    @Override
                    public void onData(TaskCombineData taskCombineData) {
                        mutableTaskData.postValue(taskCombineData);
                    }
                });
    }
}
