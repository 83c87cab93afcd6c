/*
 * Retrofit declaration for reporting that a camp's capacity page was shared.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The capacity (能力值) page of a camp.
 */
public interface CapacityApis {

    /**
     * Fetched from the default service cache under the shared service key, so repeated calls can
     * reuse one instance.
     */
    static CapacityApis getService() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CapacityApis.class);
    }

    /**
     * Tells the server the capacity page was shared (hell mode rewards the share).
     */
    @POST("/android/{coursePrefix}/extreme/capacity/share")
    Observable<Void> reportShare(@Path("coursePrefix") String coursePrefix, @Query("productId") int productId);
}
