/*
 * Retrofit interface for a student's mock interview exercise, with query GETs, form-encoded POSTs
 * and one POST with a body, all returning Observables wrapped in BaseRsp. It covers reading an
 * exercise, answering it question by question, submitting it and scoring it. Question media upload
 * takes two calls: a sign request, then saving the result. Every write except saveMediaResult
 * sends plain form fields.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.recorder.upload.UploadSign;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.VideoUploadReportData;
import com.vallenix.android.module.interview_qa.student.evaluation.ScoreInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The student side of a mock interview (mnms) exercise, on InterviewQaApis.getBaseUrl(kePrefix). */
public interface InterviewQaService {

    /**
     * Parameter names on the wire are snake_case, such as exercise_id, while the Java names are
     * camelCase.
     */
    @GET("simulate_interviews/exercise_detail")
    Observable<BaseRsp<ExerciseDetail>> getExerciseDetail(@Query("exercise_id") long exerciseId);

    /** Answer times are in milliseconds: when answering started and when the answer was sent. */
    @FormUrlEncoded
    @POST("simulate_interviews/submit_answer")
    Observable<BaseRsp<Boolean>> submitAnswer(@Field("exercise_id") long exerciseId,
                                              @Field("question_id") long questionId,
                                              @Field("answer_time") long answerTime,
                                              @Field("submit_time") long submitTime);

    @FormUrlEncoded
    @POST("simulate_interviews/submit_exercise")
    Observable<BaseRsp<Boolean>> submitExercise(@Field("exercise_id") long exerciseId);

    @GET("simulate_interviews/score_info")
    Observable<BaseRsp<ScoreInfo>> getScoreInfo(@Query("exercise_id") long exerciseId);

    @FormUrlEncoded
    @POST("simulate_interviews/submit_score")
    Observable<BaseRsp<Boolean>> submitScore(@Field("exercise_id") long exerciseId,
                                             @Field("score") int score,
                                             @Field("comment") String comment);

    /**
     * Both ids are needed; each request asks for the sign of one question.
     */
    @GET("simulate_interviews/question_media_upload_sign")
    Observable<BaseRsp<UploadSign>> getMediaUploadSign(@Query("exercise_id") long exerciseId,
                                                       @Query("question_id") long questionId);

    @POST("simulate_interviews/save_media_result")
    Observable<BaseRsp<String>> saveMediaResult(@Body VideoUploadReportData data);

    /** The student's mock interview exercises, newest first; a null bizType lists every kind. */
    @GET("simulate_interviews/my_exercises")
    Observable<BaseRsp<List<ExerciseDetail>>> listExercises(@Query("biz_type") Integer bizType,
                                                            @Query("start") int start,
                                                            @Query("len") int len);

    /** The teachers who correct this course's mock interviews. */
    @GET("simulate_interviews/teachers")
    Observable<BaseRsp<List<Teacher>>> listTeachers();
}
