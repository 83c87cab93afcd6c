package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The study assistant ("sale man") entrance shown on a page, by entrance type and course. */
public interface AssistantApi {

    static AssistantApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", AssistantApi.class);
    }

    @GET("/android/{tiCourse}/assistant/entrance")
    Observable<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(@Query("type") String type,
                                                               @Query("courseSet") String courseSet,
                                                               @Query("quizId") int quizId,
                                                               @Path("tiCourse") String tiCourse);
}
