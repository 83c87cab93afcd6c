/*
 * Retrofit interface for the user's assistant status, returning an RxJava Observable of the
 * BaseRsp wrapper. getInstance takes the shared instance from RetrofitServiceCache, bound under
 * the "/android/" path of KeApiConfig's base url.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.UserAssistStatus;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Whether the user has a study assistant (instructor) for the current course.
 */
public interface AssistStatusApi {

    static AssistStatusApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", AssistStatusApi.class);
    }

    /**
     * The path has no leading "/", so it resolves under that "/android/" base path.
     */
    @GET("assistant/user_status")
    Observable<BaseRsp<UserAssistStatus>> getAssistStatus(@Query("course_id") String courseId, @Query("prefix") String prefix);
}
