package unnamed;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.ReportHistory;

import io.reactivex.Observable;
import java.util.List;

/**
 * Forecast report endpoints; each call returns an Observable2 of the parsed response.
 */
public interface ForecastApi {

    /**
     * userVersion is sent as the uv query parameter.
     */
    @HttpGet("forecast/VersionLabelForecasts")
     Observable<ReportHistory> getVersionLabelForecasts(@QueryParam("uv") long userVersion);

    @HttpGet("forecast/waitingReportList")
     Observable<List<BriefReport>> getWaitingReportList();

    @HttpGet("forecast/enrollList")
     Observable<JamEnrollInfo> getEnrollList();
}
