/*
 * Declares Retrofit HTTP endpoints for exercises, questions, solutions, reports, collections,
 * notes, laws and keypoints, each returning an RxJava Observable. Retrofit generates the
 * implementation and resolves each relative path against the base URL of the Retrofit instance
 * that creates it. @Path arguments fill the braces in the path, @Query arguments become URL
 * parameters, @Field values form a url-encoded body, and @Body objects pass through the configured
 * converter. Methods returning Response expose the HTTP status and headers instead of only the
 * decoded body.
 */
package unnamed;

import retrofit2.Response;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.KeypointDetail;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.MixSolutionWrapper;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.data.QuestionPlugin;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionApi {
    /**
     * Both methods share this path. The token variant only adds paramToken as a query parameter,
     * giving exercises/5?paramToken=abc for exercise 5.
     */
    @GET(value = "exercises/{exerciseId}")
    Observable<Exercise> getExercise(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}")
    Observable<Exercise> getExerciseWithToken(@Path(value = "exerciseId") long exerciseId, @Query(value = "paramToken") String paramToken);

    /**
     * The RequestBody is sent as given, so the caller sets its content type and encoding.
     */
    @POST(value = "exercise/action/lock/{exerciseId}")
    Observable<Response<Boolean>> lockExercise(@Path(value = "exerciseId") long exerciseId, @Body RequestBody requestBody);

    /**
     * submitExerciseIncr and submitExerciseIncrForced share this path. The forced one only adds
     * the forceUpdateAnswer query parameter.
     */
    @POST(value = "async/exercises/{exerciseId}/incr")
    Observable<Response<Void>> submitExerciseIncr(@Path(value = "exerciseId") long exerciseId, @Body RequestBody requestBody);

    @POST(value = "async/exercises/{exerciseId}/incr")
    Observable<Response<Void>> submitExerciseIncrForced(@Path(value = "exerciseId") long exerciseId, @Query(value = "forceUpdateAnswer") int forceUpdateAnswer, @Body RequestBody requestBody);

    /**
     * Three submit variants post a form to the same path with a status field. This one adds
     * answerType, the next adds payRule, and the third sends status alone.
     */
    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submitExerciseWithAnswerType(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status, @Field(value = "answerType") int answerType);

    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submitExerciseWithPayRule(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status, @Field(value = "payRule") int payRule);

    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable<Response<Void>> submitExercise(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status);

    /**
     * The v1 and v2 report paths both decode into MixReport.
     */
    @GET(value = "exercises/{exerciseId}/report")
    Observable<MixReport> getExerciseMixReport(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable<MixReport> getExerciseMixReportV2(@Path(value = "exerciseId") long exerciseId);

    /**
     * The same v2 report path is decoded as MixReport, ExerciseReport or ShenlunExerciseReport, so
     * the method the caller picks decides the response type.
     */
    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable<ExerciseReport> getExerciseReport(@Path(value = "exerciseId") long exerciseId, @Query(value = "fullStatus") int fullStatus, @Query(value = "paramToken") String paramToken);

    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable<ShenlunExerciseReport> getShenlunReport(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}/options")
    Observable<List<Integer>> getExerciseOptions(@Path(value = "exerciseId") long exerciseId);

    /**
     * Id lists go in as one String, so the caller must join them into the form the server expects
     * before calling.
     */
    @GET(value = "questions/ann")
    Observable<List<Question>> getQuestionsByIds(@Query(value = "ids") String ids);

    @GET(value = "exercise/questionMaterials?format=ubb")
    Observable<List<Question>> getQuestionMaterials(@Query(value = "questionIds") String questionIds);

    @GET(value = "solutions")
    Observable<List<Solution>> getSolutionsByMaterial(@Query(value = "materialId") long materialId);

    @GET(value = "questionIds/solutionAndMaterial")
    Observable<List<Solution>> getSolutionAndMaterial(@Query(value = "questionIds") String questionIds);

    /**
     * The paper and question-id variants of universal questions, and of universal solutions below,
     * share a path and differ only in which query parameter they send.
     */
    @GET(value = "universal/questions?format=ubb")
    Observable<MixQuestionWrapper> getPaperMixQuestions(@Query(value = "paperId") long paperId);

    @GET(value = "universal/questions?format=ubb")
    Observable<MixQuestionWrapper> getMixQuestionsByIds(@Query(value = "questionIds") String questionIds);

    @GET(value = "universal/solutions?format=ubb")
    Observable<MixSolutionWrapper> getPaperMixSolutions(@Query(value = "paperId") long paperId);

    @GET(value = "universal/solutions?format=ubb")
    Observable<MixSolutionWrapper> getSolutionsByQuestionIds(@Query(value = "questionIds") String questionIds);

    /**
     * getCollectedIds takes an id string. addCollect and deleteCollect act on one question id in
     * the path and return the raw ResponseBody without decoding it.
     */
    @GET(value = "collects")
    Observable<List<Long>> getCollectedIds(@Query(value = "ids") String ids);

    @POST(value = "collects/{questionId}")
    Observable<ResponseBody> addCollect(@Path(value = "questionId") long questionId);

    @DELETE(value = "collects/{questionId}")
    Observable<ResponseBody> deleteCollect(@Path(value = "questionId") long questionId);

    @GET(value = "laws")
    Observable<List<Law>> getLaws(@Query(value = "ids") String ids);

    @GET(value = "solution/keypoints")
    Observable<List<List<IdName>>> getSolutionKeypoints(@Query(value = "ids") String ids);

    /**
     * A List query value is expanded by Retrofit into repeated parameters such as
     * questionIds=1&questionIds=2. getNotesByQuestionIds sends one string value instead.
     */
    @GET(value = "notes")
    Observable<List<Note>> getNotes(@Query(value = "questionIds") List<Integer> questionIds);

    @GET(value = "notes")
    Observable<List<Note>> getNotesByQuestionIds(@Query(value = "questionIds") String questionIds);

    /**
     * updateNote puts the id in the path and sends the note as a PUT body. saveNote posts a note
     * without a path id.
     */
    @PUT(value = "notes/{noteId}")
    Observable<Note> updateNote(@Path(value = "noteId") int noteId, @Body Note note);

    @POST(value = "notes")
    Observable<Note> saveNote(@Body Note note);

    @DELETE(value = "notes/{noteId}")
    Observable<Response<Void>> deleteNote(@Path(value = "noteId") long noteId);

    /**
     * Sends both the questions string and the sheetId as query parameters after the fixed
     * format=ubb.
     */
    @GET(value = "universal/sheet/questions/plugin?format=ubb")
    Observable<List<QuestionPlugin>> getSheetQuestionPlugins(@Query(value = "questions") String questions, @Query(value = "sheetId") long sheetId);

    @GET(value = "question/meta")
    Observable<List<QuestionMeta>> getQuestionMeta(@Query(value = "ids") String ids);

    @GET(value = "keypoints/{keypointId}")
    Observable<KeypointDetail> getKeypointDetail(@Path(value = "keypointId") int keypointId);
}
