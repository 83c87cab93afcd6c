/*
 * Retrofit declarations for the shenlun jam endpoints, all relative to the Android base address.
 * Reads answer with BaseRsp wrappers. Entering, saving and submitting answer with a bare Response,
 * so a caller judges them by HTTP status alone. JamExerciseLoader chains getJam, getExercise and
 * getSolution to load an exam.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.essay.feature.jam.data.Jam;
import com.vallenix.android.essay.feature.jam.data.JamBriefReports;
import com.vallenix.android.essay.feature.jam.data.RunningJams;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The shenlun mock exam (jam) endpoints: the exam, its paper solution, report and answers, entering
 * the exam, saving answers and handing the exercise in.
 */
public interface JamApis {

    static JamApis getInstance() {
        // Retrofit needs a base URL ending in "/" for relative paths like "{tiCourse}/jams/..." to
        // be appended under it, hence the added slash.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", JamApis.class);
    }

    @GET("{tiCourse}/jams/{jamId}")
    Observable<BaseRsp<Jam>> getJam(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId,
                                    @Query("createTime") long createTime);

    @GET("{tiCourse}/jams/{jamId}/exercise")
    Observable<BaseRsp<Exercise>> getExercise(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId);

    @GET("shenlun/jams/solution/papers/{paperId}")
    Observable<BaseRsp<PaperSolution>> getSolution(@Path("paperId") long paperId, @Query("dataVersion") long dataVersion);

    @GET("{tiCourse}/jams/{jamId}/report")
    Observable<BaseRsp<ShenlunExerciseReport>> getReport(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId);

    @GET("{tiCourse}/jams/{jamId}/userAnswers")
    Observable<BaseRsp<List<UserAnswer>>> getUserAnswers(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId);

    @GET("{tiCourse}/jams/running")
    Observable<BaseRsp<RunningJams>> getRunningJams(@Path("tiCourse") String tiCourse);

    @GET("{tiCourse}/jams/briefReports")
    Observable<BaseRsp<JamBriefReports>> getBriefReports(@Path("tiCourse") String tiCourse);

    /**
     * Each QueryMap entry becomes one query parameter; nothing is sent in the body.
     */
    @POST("shenlun/jams/{jamId}/enter")
    Observable<Response<Void>> enterJam(@Path("jamId") long jamId, @QueryMap Map<String, String> params);

    /**
     * The answers go as a raw RequestBody, so the caller builds its JSON and media type.
     */
    @POST("shenlun/jams/{jamId}/exercise/update")
    Observable<Response<Void>> saveAnswers(@Path("jamId") long jamId, @Body RequestBody body);

    /**
     * With Response<Void>, a non-2xx status still arrives through onNext rather than as an error;
     * only a failed call errors the Observable.
     */
    @POST("shenlun/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submit(@Path("exerciseId") long exerciseId, @Query("status") int status);
}
