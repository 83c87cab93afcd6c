/*
 * Retrofit interface for a training camp's level summary, created through the shared service cache
 * with the service key as its base URL.
 */
package unnamed;

import com.vallenix.android.training_camp.dialog.CampInfoSummary;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Unlike the other services, the response is not wrapped in BaseRsp.
 */
public interface TrainingCampApi {

    static TrainingCampApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), TrainingCampApi.class);
    }

    /**
     * The exercise directories of the camp with the user's result in each, for the level tab of
     * the camp info dialog.
     */
    @GET("/android/{coursePrefix}/extreme/directory/summary")
    Observable<CampInfoSummary> getCampInfoSummary(@Path("coursePrefix") String coursePrefix, @Query("productId") int productId);
}
