/*
 * Declares one Retrofit GET for a user's simple report, returning an RxJava Observable of the
 * wrapped response.
 */
package unnamed;

import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.retrofit.data.TiRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** A user's summary report (forecast score, exercise totals) of a course. */
public interface UserReportApi {

    /**
     * The path values fill the course and user segments. cacheId is sent as the fb_cache_id query
     * parameter and cacheControl as the Cache-Control header, and Retrofit leaves out either one
     * when it is null.
     */
    @GET("/android/{tiCourse}/users/{userId}/report/simple")
    Observable<TiRsp<SimpleUserReport>> fetchUserReport(@Path("tiCourse") String tiCourse,
                                                        @Path("userId") int userId,
                                                        @Query("fb_cache_id") String cacheId,
                                                        @Header("Cache-Control") String cacheControl);
}
