/*
 * Retrofit endpoints for booking a mock-exam analysis lesson, keyed by the user's lesson id.
 * Callers first read the current booking and the free times, and then create, change or cancel a
 * booking; each write returns a Boolean wrapped in a BaseRsp.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.ReservationDetail;
import com.vallenix.android.gwy.mkjxk.data.ReservationRequest;
import com.vallenix.android.gwy.mkjxk.data.ReservationTime;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Booking of a mock exam analysis lesson: the booking of a user lesson, the free slots of the
 * days it can be booked on, and creating, changing and cancelling the booking.
 */
public interface ReservationService {

    static ReservationService api() {
        // The trailing slash matters: the endpoint paths below have no leading slash, so Retrofit
        // resolves them under this base URL.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", ReservationService.class);
    }

    @GET("mkds/userJamAnalysisLesson/{userLessonId}/reservation")
    Observable<BaseRsp<ReservationDetail>> getReservationDetail(@Path("userLessonId") int userLessonId);

    /**
     * startTime is sent as a long, and days is an Integer, so it may be passed as null.
     */
    @GET("mkds/userJamAnalysisLesson/{userLessonId}/reservation/times")
    Observable<BaseRsp<List<ReservationTime>>> getReservationTimes(@Path("userLessonId") int userLessonId,
                                                                    @Query("startTime") long startTime,
                                                                    @Query("days") Integer days);

    /**
     * Creating and changing take the same request body and differ only by endpoint.
     */
    @POST("mkds/userJamAnalysisLesson/reservation")
    Observable<BaseRsp<Boolean>> createReservation(@Body ReservationRequest request);

    @POST("mkds/userJamAnalysisLesson/reservation/change")
    Observable<BaseRsp<Boolean>> changeReservation(@Body ReservationRequest request);

    /**
     * Cancelling needs only the lesson id in the path, with no body.
     */
    @POST("mkds/userJamAnalysisLesson/{userLessonId}/reservation/cancel")
    Observable<BaseRsp<Boolean>> cancelReservation(@Path("userLessonId") int userLessonId);
}
