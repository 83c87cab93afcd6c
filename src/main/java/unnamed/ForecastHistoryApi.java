/*
 * Retrofit interface for the waiting forecast report list, built against the course's base URL
 * from MkdsApiFactory.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.BriefReport;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The user's forecast (gufen) reports of one course that still wait for their ranking (ForecastApi's
 * waiting list).
 */
public interface ForecastHistoryApi {

    static ForecastHistoryApi create(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(MkdsApiFactory.buildPathUrl(tiCourse), ForecastHistoryApi.class);
    }

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path, not the
     * host root.
     */
    @GET("forecast/waitingReportList")
    Observable<List<BriefReport>> getHistory();
}
