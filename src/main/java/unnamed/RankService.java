/*
 * Retrofit interface for one episode's exercise rank. get() takes the service from the shared
 * cache, with the service key plus "/android/" as the base, and getRank fills both path segments
 * from its two ids.
 */
package unnamed;

import com.vallenix.android.module.shuatiban.common.ExerciseRank;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Ranking of the exercise done in a practice-class episode.
 */
public interface RankService {

    static RankService get() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey() + "/android/", RankService.class);
    }

    @GET("prime_shuati/user_prime_shuatis/{shuatiId}/episodes/{episodeId}/rank")
    Observable<BaseRsp<ExerciseRank.RankInfo>> getRank(@Path("shuatiId") long shuatiId, @Path("episodeId") long episodeId);
}
