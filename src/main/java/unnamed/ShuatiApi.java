/*
 * Retrofit declarations for training-camp endpoints: the user's camps, episodes for a set of tiku
 * ids, unlocking content and posting a rating. Each call returns an RxJava Observable wrapping a
 * BaseRsp and is only sent when subscribed.
 */
package unnamed;

import retrofit2.http.Query;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.dialog.RateCampDialog;
import com.vallenix.android.training_camp.home.CampItem;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShuatiApi {

    @GET("/android/v3/user_shuati/my")
    Observable<BaseRsp<List<CampItem>>> getMyCamps(@Query("tiku_prefix") String tiku_prefix);

    /**
     * kePrefix fills the path segment, tiku_ids is sent as a single string, and the result is a
     * nested map keyed by integers.
     */
    @GET("/android/{kePrefix}/v3/episodes/tiku_episodes_with_multi_type")
    Observable<BaseRsp<Map<Integer, Map<Integer, Episode>>>> getTikuEpisodes(
            @Path("kePrefix") String kePrefix,
            @Query("tiku_prefix") String tiku_prefix,
            @Query("tiku_ids") String tiku_ids,
            @Query("tiku_type") int tiku_type);

    /**
     * Both ids go as query parameters even though this is a POST with no body.
     */
    @POST("/android/v3/user_shuati/unlock")
    Observable<BaseRsp<Boolean>> unlock(@Query("class_type_id") int class_type_id,
                                 @Query("shuati_content_id") int shuati_content_id);

    @POST("/android/v3/user_shuati/comment")
    Observable<BaseRsp<Boolean>> comment(@Body RateCampDialog.RateReq req);
}
