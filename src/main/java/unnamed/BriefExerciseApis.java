/*
 * Retrofit interface that fetches brief info on the last unfinished exercise, wrapped in the
 * server envelope. getApi takes a cached service for the server base, and buildParams builds the
 * query map for fetchLastUnfinished; the course goes into the path.
 */
package unnamed;

import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.retrofit.data.TiRsp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/** The user's last unfinished exercise of a course, so the home page can offer to continue it. */
public interface BriefExerciseApis {

    static BriefExerciseApis getApi() {
        // The trailing slash completes the base URL in the form Retrofit expects.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", BriefExerciseApis.class);
    }

    static Map<String, Object> buildParams(String tiCourse, int quizId) {
        Map<String, Object> params = new HashMap<>();
        params.put("quizId", quizId);
        return params;
    }

    @GET("/android/{tiCourse}/exercises/unfinished/brief")
    Observable<TiRsp<BriefExerciseInfo>> fetchLastUnfinished(@Path("tiCourse") String tiCourse,
                                                             @QueryMap Map<String, Object> params);
}
