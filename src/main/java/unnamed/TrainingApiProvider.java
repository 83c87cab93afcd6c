package unnamed;

import com.vallenix.android.module.prime_article.home.TrainingTaskDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the prime article training steps, on the same user task endpoint as the
 * article training.
 */
public class TrainingApiProvider {

    public static Api api() {
        return RetrofitServiceCache.getDefault().getService(AppConfig3.getBaseUrl() + "/", Api.class);
    }

    public interface Api {
        @GET("android/user_article_trainings/user_task")
        Observable<BaseRsp<TrainingTaskDetail>> getTaskDetail(@Query("user_task_id") long userTaskId);
    }
}
