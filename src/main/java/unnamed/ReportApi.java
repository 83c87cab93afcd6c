/*
 * Retrofit declarations for exam report endpoints and for content reporting, obtained through
 * getInstance. Each method returns an Observable, and the request is sent only when it is
 * subscribed.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.MkdsReport;
import com.vallenix.android.gwy.mkds.data.PositionReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.data.TiRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReportApi {

    /**
     * The fixed header allows a cached response up to 86400 seconds (24 hours) stale to be used;
     * the fb_cache_id query value comes from the parameter named token.
     */
    @GET("/android/{tiCourse}/jams/{jamId}/positionReport/v3")
    @Headers("Cache-Control:max-stale=86400")
    Observable<TiRsp<PositionReport>> getPositionReport(@Path("tiCourse") String ticourse,
                                                        @Path("jamId") long jamId,
                                                        @Query("paramToken") String paramToken,
                                                        @Query("fb_cache_id") String token);

    /**
     * Uses the same path as getMkdsReport but parses into a different report type. The caller
     * picks Cache-Control per call, and Retrofit omits the header when it is null.
     */
    @GET("/android/{tiCourse}/jams/{jamId}/report")
    Observable<TiRsp<ShenlunExerciseReport>> getShenlunReport(@Path("tiCourse") String ticourse,
                                                               @Path("jamId") long jamId,
                                                               @Query("paramToken") String paramToken,
                                                               @Query("fb_cache_id") String token,
                                                               @Header("Cache-Control") String remoteCache);

    @GET("/android/{tiCourse}/jams/{jamId}/report")
    Observable<TiRsp<MkdsReport>> getMkdsReport(@Path("tiCourse") String ticourse,
                                                @Path("jamId") long jamId,
                                                @Query("paramToken") String paramToken,
                                                @Query("fb_cache_id") String token,
                                                @Header("Cache-Control") String remoteCache);

    /**
     * Static access point; the instance comes from ReportApiFactory, so callers need not build the
     * Retrofit service themselves.
     */
    static ReportApi getInstance() {
        return ReportApiFactory.getApi();
    }

    /** Reasons the user may pick when reporting content of the given category. */
    @GET("/android/report/reasons")
    Observable<BaseRsp<List<String>>> getReasons(@Query("type") long type);

    /** Reports a target (its key is built by the caller) for the chosen reason; extra may be null. */
    @POST("/android/report")
    Observable<BaseRsp<Boolean>> report(@Query("type") long type, @Query("target_key") String targetKey,
                                        @Query("reason") String reason, @Query("extra") String extra);
}
