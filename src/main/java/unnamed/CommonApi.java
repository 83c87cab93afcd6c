/*
 * Retrofit declarations for the math exercise endpoints; every call returns an Observable of a
 * BaseRsp wrapper.
 */
package unnamed;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseSubmitInfo;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The math exercises (single question time limit) of the server.
 */
public interface CommonApi {

    /** The exercise with its questions and the answers given so far. */
    @GET("android/math/exercises/{exerciseId}")
    Observable<BaseRsp<Report>> getReport(@Path("exerciseId") long exerciseId);

    /** The handed-in exercise with its solutions. */
    @GET("android/math/exercises/{exerciseId}/report")
    Observable<BaseRsp<Report>> loadReport(@Path("exerciseId") long exerciseId);

    /**
     * Sends one answer as the JSON-converted request body.
     */
    @POST("android/math/exercises/answer")
    Observable<BaseRsp> submitAnswer(@Body UserAnswer userAnswer);

    /**
     * Hands in the whole exercise, with the submit info as the request body.
     */
    @POST("android/math/exercises/submit")
    Observable<BaseRsp> submitExercise(@Body ExerciseSubmitInfo submitInfo);
}
