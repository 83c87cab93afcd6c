/*
 * Retrofit endpoints of picture search, reached through one service cached for BASE_URL.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ti.search.model.QuestionPage;
import com.vallenix.android.ti.search.model.QuestionRsp;
import com.vallenix.android.ti.search.model.SearchStatus;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Search by picture: upload a question photo, read the per-course search statuses, send feedback.
 */
public interface ImageSearchApi {
    /**
     * Computed once when the interface is initialised, so it keeps the scheme ApiEnvironment
     * reported at that moment.
     */
    String BASE_URL = ApiEnvironment.getScheme() + "search.example/android/";

    static ImageSearchApi getApi() {
        return RetrofitServiceCache.getDefault().getService(BASE_URL, ImageSearchApi.class);
    }

    /**
     * Same service as getApi.
     */
    static ImageSearchApi getInstance() {
        return getApi();
    }

    @POST("image/questions")
    Observable<QuestionRsp<QuestionPage>> searchByImage(@Body MultipartBody body);

    /**
     * tiCourse is sent as the coursePrefix query parameter.
     */
    @GET("image/statuses")
    Observable<BaseRsp<List<SearchStatus>>> getStatuses(@Query("coursePrefix") String tiCourse);

    @POST("image/feedback")
    Observable<BaseRsp> submitFeedback(@Body MultipartBody body);
}
