/*
 * Retrofit endpoint listing a course's unfinished category exercises; the course fills the path,
 * fb_cache_id keys the cache, and the header accepts a cached answer up to 3 seconds stale.
 */
package unnamed;

import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UnfinishedExerciseApi {
    @GET("/android/{tiCourse}/category-exercises-unfinished")
    @Headers({"Cache-Control:max-stale=3"})
    Observable<TiRsp<BriefExerciseInfo>> fetchUnfinishedExercises(@Path("tiCourse") String tiCourse, @Query("fb_cache_id") String fbCacheKey);
}
