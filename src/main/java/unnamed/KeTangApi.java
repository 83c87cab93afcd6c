/*
 * Fetches a live lesson's exercise sheet and its statistics. It uses the shared Retrofit cache
 * keyed on the ke base URL plus a trailing slash. Every path starts with the tiCourse segment and
 * v3, so the course argument chooses the course. getExercise and getExerciseInfo request the same
 * path and differ only in their query names: the first sends course_id and the second biz_id,
 * while both send episode_id, biz_type and sheet_id.
 */
package unnamed;

import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.StatResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The exercise sheet shown in a live lesson and its statistics.
 */
public interface KeTangApi {

    static KeTangApi getInstance() {
        // Appends the slash Retrofit needs at the end of a base URL. The cache returns the service
        // bound to that exact string.
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", KeTangApi.class);
    }

    /**
     * The lessonId parameter is sent under the query name episode_id.
     */
    @GET("{tiCourse}/v3/my/episodes/sheet/exercise")
    Observable<BaseRsp<KeTangExercise>> getExercise(@Path("tiCourse") String tiCourse,
                                                    @Query("course_id") long courseId,
                                                    @Query("episode_id") long lessonId,
                                                    @Query("biz_type") int type,
                                                    @Query("sheet_id") long sheetId);

    @GET("{tiCourse}/v3/my/episodes/sheet/statistics")
    Observable<BaseRsp<StatResult>> getStatResult(@Path("tiCourse") String tiCourse,
                                                  @Query("course_id") long courseId,
                                                  @Query("episode_id") long lessonId,
                                                  @Query("biz_type") int type,
                                                  @Query("sheet_id") long sheetId);

    /**
     * Same path as getExercise, but the business is identified by biz_id instead of course_id.
     */
    @GET("{tiCourse}/v3/my/episodes/sheet/exercise")
    Observable<BaseRsp<KeTangExercise>> getExerciseInfo(@Path("tiCourse") String tiCourse,
                                                        @Query("episode_id") long episodeId,
                                                        @Query("biz_id") long bizId,
                                                        @Query("biz_type") int bizType,
                                                        @Query("sheet_id") long sheetId);
}
