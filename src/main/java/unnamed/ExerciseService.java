/*
 * Declares the request for an exercise's camp summary info, on the Retrofit service cached under
 * ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.training_camp.summary.CampSummaryUtils;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ExerciseService {

    static ExerciseService getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), ExerciseService.class);
    }

    /**
     * The leading "/" makes Retrofit replace the base URL's path and keep only its scheme and
     * host. The request therefore always starts at "/android".
     */
    @GET("/android/{tiCourse}/exercises/{exerciseId}/info")
    Observable<CampSummaryUtils.ExerciseInfo> fetchExerciseInfo(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);
}
