/*
 * Declares the Retrofit endpoints for one user's practice class, its study report and the
 * exercises of one task, each wrapped in BaseRsp. The paths are relative, so they resolve under
 * the base URL that getInstance passes to the shared service cache.
 */
package unnamed;

import com.vallenix.android.module.shuatiban.common.Exercise;
import com.vallenix.android.module.shuatiban.common.UserStudyReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The practice class (刷题班): a student's study report and the exercises of a day's task.
 */
public interface ShuatibanApi {

    static ShuatibanApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey() + "/android/", ShuatibanApi.class);
    }

    @GET("prime_shuati/user_prime_shuatis/{id}/study_report")
    Observable<BaseRsp<UserStudyReport>> getStudyReport(@Path("id") long id);

    @GET("prime_shuati/user_prime_shuatis/{id}/tasks/{taskId}/exercises")
    Observable<BaseRsp<List<Exercise>>> getTaskExercises(@Path("id") long shuatiId, @Path("taskId") long taskId);
}
