/*
 * Gives the Retrofit service for training task details and step reads, built on the course API
 * base URL.
 */
package unnamed;

import com.vallenix.android.module.prime_article.home.TrainingTaskDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the prime article training steps, on the same user task endpoint as the
 * article training.
 */
public class TrainingApiProvider {

    public static Api api() {
        // The trailing '/' is needed because the endpoint paths are relative, and Retrofit
        // resolves them against a base URL ending in a slash.
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", Api.class);
    }

    public interface Api {
        @GET("android/user_article_trainings/user_task")
        Observable<BaseRsp<TrainingTaskDetail>> getTaskDetail(@Query("user_task_id") long userTaskId);

        // marks a material step of the user's task as read
        @FormUrlEncoded
        @POST("android/user_article_trainings/user_task/step/read")
        Observable<BaseRsp<Boolean>> markStepRead(@Field("user_task_id") long userTaskId, @Field("step_id") long stepId);
    }
}
