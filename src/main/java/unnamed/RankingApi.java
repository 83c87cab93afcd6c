/*
 * Retrofit interface for the ranked replier list, taken from the shared cache on the host that
 * HeraApi gives. listRankedUsers sends tagId, score and num as query parameters. Retrofit leaves a
 * null score out of the query entirely.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Repliers ranked by score: tag 0 the hot ones, -1 the new ones, otherwise those of one tag.
 */
public interface RankingApi {

    static RankingApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), RankingApi.class);
    }

    @GET("/android/qa/replier/list")
    Observable<BaseRsp<List<UserInfo>>> listRankedUsers(@Query("tagId") int tagId,
                                                        @Query("score") Double score,
                                                        @Query("num") int num);
}
