/*
 * Retrofit service for the quick-ask feature: submitting a question, fetching the teachers who can
 * answer a question in a given question bank, and loading a previously asked question.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.quick_ask.JpbTeacher;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskData;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuickAskApi {
    /**
     * Evaluated once, when the interface is first initialized.
     */
    String baseUrl = ApiEnvironment.getBaseUrl()
            + (FbAppConfig.getInstance().isDevServer() ? "dev-api.example" : "api.example");

    /**
     * The path starts with "/", so Retrofit resolves it from the host root of baseUrl rather than
     * appending it to any path in baseUrl. The same applies to every method here.
     */
    @POST("/primelecture/android/user_quick_questions/ask")
    Observable<BaseRsp<JsonElement>> askQuestion(
        @Body QuickAskData quickAskData);

    /**
     * The question bank is identified by its prefix, its id and an id type, plus the question id.
     */
    @GET("/primelecture/android/user_quick_questions/get_qa_teachers")
    Observable<BaseRsp<List<JpbTeacher>>> getQaTeachers(
        @Query("tiku_prefix") String tiku,
        @Query("tiku_id") long ttsId,
        @Query("tiku_id_type") int ttsIdType,
        @Query("question_id") long questionId
    );

    /**
     * format=ubb is fixed inside the path template, and askId fills the path segment.
     */
    @GET("/primelecture/android/user_quick_questions/{askId}?format=ubb")
    Observable<BaseRsp<QuickAskQuestion>> getAskedQuestion(@Path("askId") long askId);
}
