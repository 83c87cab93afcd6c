/*
 * Retrofit interface for the 精品班 task endpoints, returning RxJava Observables of BaseRsp. getApi
 * takes the service from the shared RetrofitServiceCache under ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.tasks.task_set.TaskSetDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 task lists: tasks by day and the tasks of a task set.
 */
public interface TaskApiFactory {

    static TaskApiFactory getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), TaskApiFactory.class);
    }

    /**
     * Every argument after lectureId is sent as the query parameter of matching name: type,
     * offset_time, len, status and filter_id.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/day_tasks")
    Observable<BaseRsp<List<DayTask>>> getDayTasks(@Path("lectureId") long lectureId, @Query("type") int type,
                                                   @Query("offset_time") long offsetTime, @Query("len") int len,
                                                   @Query("status") int status, @Query("filter_id") long filterId);

    /**
     * Both ids are path segments; the response is the detail of one task set.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/task_sets/{taskSetId}")
    Observable<BaseRsp<TaskSetDetail>> getTaskSetDetail(@Path("lectureId") long lectureId, @Path("taskSetId") long taskSetId);
}
