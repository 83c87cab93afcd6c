/*
 * Retrofit interface for reading and posting a camp's daily check-in. Both calls use the same path
 * and product query, and the HTTP method tells a read from a check-in.
 */
package unnamed;

import com.vallenix.android.training_camp.checkin.CheckInData;
import com.vallenix.android.training_camp.checkin.CheckInResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Daily check-in (打卡) of a camp.
 */
public interface CheckInApi {

    static CheckInApi get() {
        // The service comes from a shared Retrofit cache under the app's service key, so repeated
        // get calls can share one instance.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CheckInApi.class);
    }

    @GET("/android/{tiCourse}/extreme/checkin")
    Observable<CheckInData> getCheckInData(@Path("tiCourse") String tiCourse, @Query("productId") int productId);

    /**
     * mode 0 makes up a missed day (uses a make-up card), 1 checks in today, 2 claims the final
     * reward (day 0).
     */
    @POST("/android/{tiCourse}/extreme/checkin")
    Observable<CheckInResult> checkIn(@Path("tiCourse") String tiCourse, @Query("productId") int productId,
                                      @Query("day") int day, @Query("type") int mode);
}
