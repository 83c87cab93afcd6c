/*
 * Builds Retrofit report services: a general ReportApi on the server base and, per course, a
 * ShenlunReportApi rooted at that course's path.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Report api of one course (tiCourse prefix).
 */
public class ReportApiFactory {

    /**
     * Mock exam reports; paths carry the course themselves.
     */
    public static ReportApi getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase(), ReportApi.class);
    }

    /**
     * The fb_cache_id of a request: the data version, so a new version is not served from cache.
     */
    public static String versionParam(long version) {
        // The version as a decimal string, e.g. 7 gives "7".
        return String.valueOf(version);
    }

    public static ShenlunReportApi create(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(
                ApiConfig.getServerBase() + "/android/" + tiCourse + "/", ShenlunReportApi.class);
    }

    public interface ShenlunReportApi {
        @GET("exercises/{exerciseId}/report/v2")
        Observable<ShenlunExerciseReport> getReport(@Path("exerciseId") long exerciseId);
    }
}
