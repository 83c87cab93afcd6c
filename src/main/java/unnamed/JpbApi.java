/*
 * Retrofit declarations for single tasks and task statistics, using host-root paths under the
 * service key.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.TaskStatistics;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 task requests: one task and the statistics of a task type.
 */
public interface JpbApi {

    static JpbApi getInstance() {
        // The service is fetched from the default cache keyed by the service key and this
        // interface.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), JpbApi.class);
    }

    @GET("/android/jingpinban/lectures/{lectureId}/tasks/{taskId}")
    Observable<BaseRsp<Task>> getTask(@Path("lectureId") long lectureId, @Path("taskId") long taskId);

    /**
     * The statistics are per lecture and filtered by the task_type query value, an int task type.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/task_statistics")
    Observable<BaseRsp<TaskStatistics>> getTaskStatistics(@Path("lectureId") long lectureId, @Query("task_type") int taskType);
}
