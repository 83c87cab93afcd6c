/*
 * Retrofit endpoints for one teacher: summary, comments and episodes, each returning a wrapped
 * response as an Observable. The teacher id fills the path in each.
 */
package unnamed;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface TeacherService {
    /**
     * Fetches one teacher's summary; the id fills the path placeholder.
     */
    @GET("/android/v3/teachers/{teacherId}/summary")
    Observable<BaseRsp<Teacher>> fetchSummary(@Path("teacherId") int teacherId);

    /**
     * start and len are sent as query parameters, e.g. start 0 and len 20 add ?start=0&len=20.
     */
    @GET("/android/v3/teachers/{teacherId}/comments")
    Observable<BaseRsp<List<EpisodeComment>>> fetchComments(@Path("teacherId") long teacherId, @Query("start") int start,
                                                           @Query("len") int len);

    /**
     * Paged like fetchComments, with the same start and len query parameters.
     */
    @GET("/android/v3/teachers/{teacherId}/episodes")
    Observable<BaseRsp<List<PrefixEpisode>>> fetchEpisodes(@Path("teacherId") long teacherId, @Query("start") int start,
                                                          @Query("len") int len);
}
