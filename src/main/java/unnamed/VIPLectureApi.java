/*
 * Declares the Retrofit calls of the lecture feature: reading the current or a given lecture and
 * its progress, phases, forecast, evaluation and content sets, creating exercises and fetching
 * material URLs. All calls return RxJava Observables of BaseRsp. The interface is obtained through
 * the shared service cache under ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureContentSets;
import com.vallenix.android.module.vip_lecture.home.data.ExerciseCreateResult;
import com.vallenix.android.module.vip_lecture.home.data.VIPLecture;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationExerciseRequest;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLectureMaterialRequest;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseExerciseRequest;
import com.vallenix.android.module.vip_lecture.home.forecast.VIPLectureForecast;
import com.vallenix.android.module.vip_lecture.home.progress.VIPLectureProgress;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 双师精训班（vip lecture）接口。
 */
public interface VIPLectureApi {

    static VIPLectureApi getInstance() {
        // Each call asks the default cache; getApi performs the same lookup.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), VIPLectureApi.class);
    }

    static VIPLectureApi getApi() {
        return getInstance();
    }

    /**
     * Returns the current lecture for the given prefix; the lecture list below takes the same
     * query name.
     */
    @GET("/android/vip_lecture/lectures/current")
    Observable<BaseRsp<VIPLecture>> getLecture(@Query("prefix") String prefix);

    @GET("/android/vip_lecture/lectures/{lectureId}")
    Observable<BaseRsp<VIPLecture>> getLectureById(@Path("lectureId") long lectureId);

    @GET("/android/vip_lecture/lectures")
    Observable<BaseRsp<List<VIPLecture>>> listLectures(@Query("prefix") String kePrefix);

    @GET("/android/vip_lecture/lectures/{lectureId}/progress")
    Observable<BaseRsp<VIPLectureProgress>> getProgress(@Path("lectureId") long lectureId);

    /**
     * All four ids are required longs, so callers without a subject or day plan must still pass a
     * value; each of the last two is sent as a query parameter.
     */
    @GET("/android/vip_lecture/lectures/{lectureId}/phases/{phaseId}")
    Observable<BaseRsp<VIPLecturePhase>> getPhase(@Path("lectureId") long lectureId, @Path("phaseId") long phaseId,
                                                  @Query("subjectId") long subjectId, @Query("dayPlanId") long dayPlanId);

    @GET("/android/vip_lecture/lectures/{lectureId}/forecast")
    Observable<BaseRsp<VIPLectureForecast>> getForecast(@Path("lectureId") long lectureId);

    @GET("/android/vip_lecture/content_sets")
    Observable<BaseRsp<VIPLectureContentSets>> getContentSets(@Query("prefix") String tiCourse);

    @GET("/android/vip_lecture/lectures/{lectureId}/evaluation")
    Observable<BaseRsp<VIPLectureEvaluation>> getEvaluation(@Path("lectureId") long lectureId);

    /**
     * Two overloads share the name createExercise, and the Java compiler picks one by the request
     * type. Phase requests post to /exercises, and evaluation requests post to
     * /evaluation/exercises.
     */
    @POST("/android/vip_lecture/exercises")
    Observable<BaseRsp<ExerciseCreateResult>> createExercise(@Body VIPLecturePhaseExerciseRequest request);

    @POST("/android/vip_lecture/evaluation/exercises")
    Observable<BaseRsp<ExerciseCreateResult>> createExercise(@Body VIPLectureEvaluationExerciseRequest request);

    /**
     * The material request is posted as the body, and the URL comes back as the response's string
     * data.
     */
    @POST("/android/vip_lecture/materials/url")
    Observable<BaseRsp<String>> getMaterialUrl(@Body VIPLectureMaterialRequest request);
}
