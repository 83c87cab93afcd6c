package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Report api of one course (tiCourse prefix).
 */
public class ReportApiFactory {

    public static ShenlunReportApi create(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(
                ApiConfig.getServerBase() + "/android/" + tiCourse + "/", ShenlunReportApi.class);
    }

    public interface ShenlunReportApi {
        @GET("exercises/{exerciseId}/report/v2")
        Observable<ShenlunExerciseReport> getReport(@Path("exerciseId") long exerciseId);
    }
}
