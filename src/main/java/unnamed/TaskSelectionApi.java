/*
 * Retrofit interface for fetching a task's selection data. The instance comes from the shared
 * service cache, keyed by ApiFactory's service key. The task id fills the path, and one wrapped
 * response is emitted.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.TaskSelection;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 task filter choices of a task.
 */
public interface TaskSelectionApi {

    static TaskSelectionApi getInstance() {
        // The cache lookup runs on every call, keyed by the shared service key and this interface.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), TaskSelectionApi.class);
    }

    @GET("/android/jingpinban/tasks/{taskId}/selection")
    Observable<BaseRsp<TaskSelection>> getTaskSelection(@Path("taskId") long taskId);
}
