/*
 * Declares Retrofit endpoints for the manual review feature. Each returns an RxJava Observable of
 * a BaseRsp. The base URL is fixed when the interface is initialized, and getInstance obtains the
 * service through the shared RetrofitServiceCache. Path templates fill @Path values, @Query adds
 * single parameters, and @QueryMap turns each map entry into a query parameter.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.prime_manual.history.PrimeManualHistoryItem;
import com.vallenix.android.module.prime_manual.home.PrimeManualDetail;
import com.vallenix.android.module.prime_manual.home.PrimeManualExercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import java.util.Map;
import com.vallenix.android.module.prime_manual.select.search.paper.PaperResponse;
import com.vallenix.android.module.prime_manual.select.search.question.QuestionResponse;

public interface PrimeManualApi {
    /**
     * Interface fields are static final, so the prefix and the dev-or-release host are chosen
     * once. A later change to the dev-server flag does not change this value.
     */
    String baseUrl = ApiEnvironment.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ?
            "keapi.devhost.example" : "keapi.apphost.example");

    static PrimeManualApi getInstance() {
        // The trailing "/" is added because Retrofit requires base URLs to end with one.
        return RetrofitServiceCache.getDefault().getService(baseUrl + "/", PrimeManualApi.class);
    }

    /**
     * 提交选区结果
     */
    @POST("/primemanualreview/android/user_prime_manual_reviews/{lectureId}/chose_question")
    Observable<BaseRsp<Boolean>> chooseQuestion(@Path("lectureId") long lectureId,
            @Query("question_id") long questionId, @Query("type") int type);

    /**
     * The tiku_prefix string is sent as a query parameter, and the list is returned inside a
     * BaseRsp.
     */
    @GET("/primemanualreview/android/user_prime_manual_reviews/list")
    Observable<BaseRsp<List<PrimeManualHistoryItem>>> listHistory(@Query("tiku_prefix") String tikuPrefix);


    /**
     * 题目详情
     */
    @GET("/primemanualreview/android/user_prime_manual_reviews/{lectureId}/detail")
    Observable<BaseRsp<PrimeManualDetail>> getDetail(@Path("lectureId") long lectureId);

    /**
     * 生成卷子和练习
     */
    @POST("/primemanualreview/android/user_prime_manual_reviews/{lectureId}/create_tiku_sheet_and_exercise")
    Observable<BaseRsp<PrimeManualExercise>> createTikuSheetAndExercise(@Path("lectureId") long lectureId);

    /**
     * Papers of the course matching q, paged by offset and length.
     */
    @GET("/primemanualreview/android/search/papers")
    Observable<BaseRsp<PaperResponse>> searchPapers(@QueryMap Map<String, String> params);

    /**
     * Questions of the course matching q, paged by offset and length.
     */
    @GET("/primemanualreview/android/search/questions")
    Observable<BaseRsp<QuestionResponse>> searchQuestions(@QueryMap Map<String, String> params);
}
