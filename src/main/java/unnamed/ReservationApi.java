/*
 * Retrofit endpoints for 精品班 reservations: fetch one reservation's detail by id, and post the
 * user's selection. Both return an Observable of a BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.reservation.data.ReservationDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 reservation of subjects: the reservation and the chosen lesson times.
 */
public interface ReservationApi {

    /**
     * The service is taken from the shared RetrofitServiceCache under ApiFactory's service key.
     */
    static ReservationApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), ReservationApi.class);
    }

    /**
     * The reservation id is sent in the path.
     */
    @GET("/android/jingpinban/reservations/{userReservationId}")
    Observable<BaseRsp<ReservationDetail>> getReservationDetail(@Path("userReservationId") long userReservationId);

    /**
     * The map is sent as the request body, and the Boolean in the response is the server's result.
     */
    @POST("/android/jingpinban/reservations/select")
    Observable<BaseRsp<Boolean>> submitSelection(@Body java.util.Map<String, Object> selection);
}
