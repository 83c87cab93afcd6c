/*
 * Retrofit service interface whose instance api() takes from RetrofitServiceCache for the
 * KeApiConfig base url.
 */
package unnamed;

import com.vallenix.android.module.video.ketang.statistics.GroupRank;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Rank of the user's live group in an exercise of the lesson.
 */
public interface GroupRankApis {

    static GroupRankApis api() {
        // Retrofit requires a base url that ends in "/", hence the appended slash.
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", GroupRankApis.class);
    }

    /**
     * tiku fills the first path segment, and lessonId is sent as episode_id; the result comes
     * wrapped in BaseRsp.
     */
    @GET("{tiku}/v3/live_groups/rank")
    Observable<BaseRsp<GroupRank>> getGroupRank(@Path("tiku") String tiku,
                                                @Query("episode_id") long lessonId,
                                                @Query("course_id") long courseId,
                                                @Query("course_type") int courseType,
                                                @Query("class_id") long classId);
}
