/*
 * Retrofit service whose methods each return an RxJava Observable for one HTTP call under a path
 * prefix filled with the caller's course prefix. Three GETs read data: home status, a hint text
 * for an exercise and type, and a report. Two POSTs send state changes and declare Void, so their
 * responses carry no typed body.
 */
package unnamed;

import retrofit2.http.Query;
import com.vallenix.android.training_camp.home.CampHint;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;
import com.vallenix.android.training_camp.summary.CampSummary;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HellCampApi {

    String PREFIX = "/android/{coursePrefix}/extreme";

    // 获取地狱训练营首页状态
    @GET(PREFIX + "/hell/home")
    Observable<HellCampHomeStatus> getHellCampHomeStatus(@Path("coursePrefix") String coursePrefix,
                                                  @Query("productId") int productId);

    // 获取话术提示
    @GET(PREFIX + "/hell/wenan")
    Observable<CampHint> getHellCampHint(
            @Path("coursePrefix") String coursePrefix,
            @Query("productId") int productId,
            @Query("exerciseId") long exerciseId,
            @Query("type") int type);

    // 设置变更地狱训练营状态
    @POST(PREFIX + "/hellStatus")
    Observable<Void> updateHellStatus(@Path("coursePrefix") String coursePrefix,
                               @Query("productId") int productId,
                               @Query("hellStatus") int hellStatus);

    /**
     * Unlike the earlier calls, productId and exerciseId are path segments here, so they go into
     * the URL path rather than the query string.
     */
    @GET(PREFIX + "/hell/{productId}/{exerciseId}/report")
    Observable<CampSummary> getHellCampReport(@Path("coursePrefix") String coursePrefix,
                                       @Path("productId") int productId,
                                       @Path("exerciseId") long exerciseId);

    /**
     * productId is a path segment; this POST sends no query parameters and no request body.
     */
    @POST(PREFIX + "/hell/reward/{productId}/shareStatus")
    Observable<Void> postHellRewardShareStatus(@Path("coursePrefix") String coursePrefix,
                                        @Path("productId") int productId);
}
