/*
 * Retrofit GET endpoints for forecast data: report history for a user version sent as query
 * parameter uv, a list of waiting brief reports, and enrollment information.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.ReportHistory;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForecastApi {

    @GET("forecast/VersionLabelForecasts")
     Observable<ReportHistory> getVersionLabelForecasts(@Query("uv") long userVersion);

    @GET("forecast/waitingReportList")
     Observable<List<BriefReport>> getWaitingReportList();

    @GET("forecast/enrollList")
     Observable<JamEnrollInfo> getEnrollList();
}
