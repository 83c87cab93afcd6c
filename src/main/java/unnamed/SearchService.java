/*
 * Retrofit endpoints of the search host. Both searches put a course segment in the path, page by a
 * start offset and a len count, and return RxJava Observables.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ti.search.model.PaperPage;
import com.vallenix.android.ti.search.model.QuestionPage;
import com.vallenix.android.ti.search.model.QuestionRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchService {
    /**
     * The scheme is read from ApiEnvironment when the interface is initialised, so it stays fixed
     * afterwards.
     */
    String BASE_URL = ApiEnvironment.getScheme() + "search.example";

    /**
     * Question pages come wrapped in QuestionRsp, while paper pages use BaseRsp.
     */
    @GET("{coursePrefix}/questions")
    Observable<QuestionRsp<QuestionPage>> searchQuestions(@Path("coursePrefix") String coursePrefix,
            @Query("q") String query, @Query("start") int start, @Query("len") int len,
            @Query("format") String format);

    @GET("{courseId}/papers")
    Observable<BaseRsp<PaperPage>> searchPapers(@Path("courseId") String courseId,
            @Query("q") String query, @Query("start") int start, @Query("len") int len,
            @Query("format") String format);
}
