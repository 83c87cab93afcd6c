/*
 * Builds the Retrofit client for the mkds report service and declares its one call, which loads
 * the detail of a single knowledge point within a report.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.AnalysisReportKpDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Mock exam analysis report: the detail of one knowledge point of a report.
 */
public interface MkdsApis {

    /**
     * The trailing slash added to the Android base URL lets the relative path in the GET
     * annotation resolve beneath it; the shared cache builds the client.
     */
    static MkdsApis get() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", MkdsApis.class);
    }

    @GET("{tiCourse}/mkds/reports/{reportId}/keypoints/{keypointId}")
    Observable<BaseRsp<AnalysisReportKpDetail>> getKpDetail(@Path("reportId") int reportId,
                                                            @Path("tiCourse") int tiCourse,
                                                            @Path("keypointId") int keypointId);
}
