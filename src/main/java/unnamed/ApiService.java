/*
 * Declares Retrofit endpoints for exercise submission, creation and lookup, guest sign-in and quiz
 * lists. Each method returns an RxJava Observable, so the request runs when a caller subscribes.
 * Paths starting with "/" resolve against the host root, while the others resolve against the base
 * URL's path.
 */
package unnamed;

import retrofit2.Response;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Posts only the status form field to the submit endpoint, which is the same endpoint that
     * submitExerciseWithPayRule uses with an extra payRule field.
     */
    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submitExerciseStatus(@Path("exerciseId") long exerciseId, @Field("status") int status);

    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submitExerciseWithPayRule(@Path("exerciseId") long exerciseId, @Field("status") int status, @Field("payRule") int payRule);

    /**
     * A new exercise of the course made from the sheet; type says where it was started from.
     */
    @FormUrlEncoded
    @POST("/android/{tiCourse}/exercises")
    Observable<BaseRsp<Exercise>> createExercise(@Path("tiCourse") String tiCourse, @Field("sheetId") long sheetId,
                                                 @Field("type") int type, @Field("format") String format);

    /**
     * Unlike createExercise, the Exercise comes back unwrapped rather than inside a BaseRsp
     * envelope.
     */
    @GET("exercises/{exerciseId}")
    Observable<Exercise> getExercise(@Path("exerciseId") long exerciseId);

    /**
     * Signs in as a guest; an earlier guest token, if any, keeps the same guest account.
     */
    @GET("/android/users/tourist")
    Observable<TouristInfo> getTouristInfo(@Query("touristToken") String touristToken);

    @GET("/android/quiz/list")
    Observable<BaseRsp<com.vallenix.android.module.account.subject.SubjectList>> getQuizList();

    /**
     * All five ids go as separate query parameters, three for subjects and two for cities, and
     * each is always sent.
     */
    @GET("/android/quiz/recommend")
    Observable<BaseRsp<com.vallenix.android.module.account.subject.RecommendQuizList>> getRecommendQuizList(
            @Query("subject1") long subject1, @Query("subject2") long subject2, @Query("subject3") long subject3,
            @Query("city1") long city1, @Query("city2") long city2);
}
