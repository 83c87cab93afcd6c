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

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit service for exercises, questions, solutions, collects, notes and keypoints. Several
 * methods share one endpoint and differ only in parameters or in the response type they decode.
 */
public interface QuestionApi {
    @GET(value = "exercises/{exerciseId}")
    Observable2<Exercise> getExercise(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}")
    Observable2<Exercise> getExerciseWithToken(@Path(value = "exerciseId") long exerciseId, @Query(value = "paramToken") String paramToken);

    /**
     * Request body content is built by the caller.
     */
    @POST(value = "exercise/action/lock/{exerciseId}")
    Observable2<Response<Boolean>> lockExercise(@Path(value = "exerciseId") long exerciseId, @Body RequestBody requestBody);

    @POST(value = "async/exercises/{exerciseId}/incr")
    Observable2<Response<Void>> submitExerciseIncr(@Path(value = "exerciseId") long exerciseId, @Body RequestBody requestBody);

    /**
     * Same endpoint as submitExerciseIncr, with an added forceUpdateAnswer query flag.
     */
    @POST(value = "async/exercises/{exerciseId}/incr")
    Observable2<Response<Void>> submitExerciseIncrForced(@Path(value = "exerciseId") long exerciseId, @Query(value = "forceUpdateAnswer") int forceUpdateAnswer, @Body RequestBody requestBody);

    /**
     * The three submit methods post to the same form endpoint; this one adds answerType.
     */
    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable2<Response<Void>> submitExerciseWithAnswerType(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status, @Field(value = "answerType") int answerType);

    /**
     * Adds payRule instead of answerType.
     */
    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable2<Response<Void>> submitExerciseWithPayRule(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status, @Field(value = "payRule") int payRule);

    @FormUrlEncoded
    @POST(value = "async/exercises/{exerciseId}/submit")
    Observable2<Response<Void>> submitExercise(@Path(value = "exerciseId") long exerciseId, @Field(value = "status") int status);

    @GET(value = "exercises/{exerciseId}/report")
    Observable2<MixReport> getExerciseMixReport(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable2<MixReport> getExerciseMixReportV2(@Path(value = "exerciseId") long exerciseId);

    /**
     * Same report/v2 endpoint as the mix report, decoded as ExerciseReport with fullStatus and
     * paramToken.
     */
    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable2<ExerciseReport> getExerciseReport(@Path(value = "exerciseId") long exerciseId, @Query(value = "fullStatus") int fullStatus, @Query(value = "paramToken") String paramToken);

    /**
     * Same report/v2 endpoint, decoded into the shenlun report type.
     */
    @GET(value = "exercises/{exerciseId}/report/v2")
    Observable2<ShenlunExerciseReport> getShenlunReport(@Path(value = "exerciseId") long exerciseId);

    @GET(value = "exercises/{exerciseId}/options")
    Observable2<List<Integer>> getExerciseOptions(@Path(value = "exerciseId") long exerciseId);

    /**
     * Ids are passed as a single string; its format is chosen by the caller.
     */
    @GET(value = "questions/ann")
    Observable2<List<Question>> getQuestionsByIds(@Query(value = "ids") String ids);

    /**
     * The ubb format flag is fixed in the path, and Retrofit merges it with the added query
     * parameters.
     */
    @GET(value = "exercise/questionMaterials?format=ubb")
    Observable2<List<Question>> getQuestionMaterials(@Query(value = "questionIds") String questionIds);

    @GET(value = "solutions")
    Observable2<List<Solution>> getSolutionsByMaterial(@Query(value = "materialId") long materialId);

    @GET(value = "questionIds/solutionAndMaterial")
    Observable2<List<Solution>> getSolutionAndMaterial(@Query(value = "questionIds") String questionIds);

    /**
     * Questions for a whole paper; getMixQuestionsByIds hits the same endpoint with explicit ids.
     */
    @GET(value = "universal/questions?format=ubb")
    Observable2<MixQuestionWrapper> getPaperMixQuestions(@Query(value = "paperId") long paperId);

    @GET(value = "universal/questions?format=ubb")
    Observable2<MixQuestionWrapper> getMixQuestionsByIds(@Query(value = "questionIds") String questionIds);

    @GET(value = "universal/solutions?format=ubb")
    Observable2<MixSolutionWrapper> getPaperMixSolutions(@Query(value = "paperId") long paperId);

    @GET(value = "universal/solutions?format=ubb")
    Observable2<MixSolutionWrapper> getSolutionsByQuestionIds(@Query(value = "questionIds") String questionIds);

    @GET(value = "collects")
    Observable2<List<Long>> getCollectedIds(@Query(value = "ids") String ids);

    @POST(value = "collects/{questionId}")
    Observable2<ResponseBody> addCollect(@Path(value = "questionId") long questionId);

    @DELETE(value = "collects/{questionId}")
    Observable2<ResponseBody> deleteCollect(@Path(value = "questionId") long questionId);

    @GET(value = "laws")
    Observable2<List<Law>> getLaws(@Query(value = "ids") String ids);

    @GET(value = "solution/keypoints")
    Observable2<List<List<IdName>>> getSolutionKeypoints(@Query(value = "ids") String ids);

    /**
     * Retrofit expands a list query into one questionIds parameter per element.
     */
    @GET(value = "notes")
    Observable2<List<Note>> getNotes(@Query(value = "questionIds") List<Integer> questionIds);

    @GET(value = "notes")
    Observable2<List<Note>> getNotesByQuestionIds(@Query(value = "questionIds") String questionIds);

    /**
     * noteId is an int here but a long in deleteNote.
     */
    @PUT(value = "notes/{noteId}")
    Observable2<Note> updateNote(@Path(value = "noteId") int noteId, @Body Note note);

    @POST(value = "notes")
    Observable2<Note> saveNote(@Body Note note);

    @DELETE(value = "notes/{noteId}")
    Observable2<Response<Void>> deleteNote(@Path(value = "noteId") long noteId);

    @GET(value = "universal/sheet/questions/plugin?format=ubb")
    Observable2<List<QuestionPlugin>> getSheetQuestionPlugins(@Query(value = "questions") String questions, @Query(value = "sheetId") long sheetId);

    @GET(value = "question/meta")
    Observable2<List<QuestionMeta>> getQuestionMeta(@Query(value = "ids") String ids);

    @GET(value = "keypoints/{keypointId}")
    Observable2<KeypointDetail> getKeypointDetail(@Path(value = "keypointId") int keypointId);
}
