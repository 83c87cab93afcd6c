package unnamed;

import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.data.TiRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReportApi {

    /**
     * The position report may be served from a cache up to 86400 seconds (one day) stale; the
     * other two calls leave cache control to the caller's header.
     */
    @GET("/android/{tiCourse}/jams/{jamId}/positionReport/v3")
    @Headers("Cache-Control:max-stale=86400")
    Observable<TiRsp<PositionReport>> getPositionReport(@Path("tiCourse") String ticourse,
                                                        @Path("jamId") long jamId,
                                                        @Query("paramToken") String paramToken,
                                                        @Query("fb_cache_id") String token);

    /**
     * Shenlun and mock reports share this path and differ only in the response type they parse
     * into.
     */
    @GET("/android/{tiCourse}/jams/{jamId}/report")
    Observable<TiRsp<ShenlunExerciseReport>> getShenlunReport(@Path("tiCourse") String ticourse,
                                                               @Path("jamId") long jamId,
                                                               @Query("paramToken") String paramToken,
                                                               @Query("fb_cache_id") String token,
                                                               @Header("Cache-Control") String remoteCache);

    /**
     * Passing a null remoteCache leaves the Cache-Control header out of the request.
     */
    @GET("/android/{tiCourse}/jams/{jamId}/report")
    Observable<TiRsp<MkdsReport>> getMkdsReport(@Path("tiCourse") String ticourse,
                                                @Path("jamId") long jamId,
                                                @Query("paramToken") String paramToken,
                                                @Query("fb_cache_id") String token,
                                                @Header("Cache-Control") String remoteCache);
}
