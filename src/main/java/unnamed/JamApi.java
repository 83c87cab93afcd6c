/*
 * A single Retrofit request for the state of one jam exercise. It is served from the base address
 * that JamAnalysisApiFactory gives.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * State of one resit exercise of a jam analysis (status, time left), read by the resit question
 * pages to drive their countdown.
 */
public interface JamApi {

    /**
     * The exercise is addressed by both the jam id and the exercise id; both are longs, unlike the
     * int ids of JamAnalysisApi.
     */
    @GET("jam_analysis/{mkjxId}/exercises/{exerciseId}")
    Observable<BaseRsp<JamAnalysisLessonDetail.JamExercise>> getJamExercise(@Path("mkjxId") long mkjxId,
                                                                            @Path("exerciseId") long exerciseId);

    static JamApi create() {
        // The service comes from the default RetrofitServiceCache, given that base address and
        // this interface.
        return RetrofitServiceCache.getDefault().getService(JamAnalysisApiFactory.baseUrl(), JamApi.class);
    }
}
