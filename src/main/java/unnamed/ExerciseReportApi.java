/*
 * Declares Retrofit requests for shenlun exercise reports: the v2 report, the hand-corrected
 * report and the prime-manual report. It also provides a prebuilt v2 report address for code that
 * calls it outside Retrofit.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.essay.feature.manual.data.ManualExerciseReport;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Reports of shenlun exercises.
 */
public interface ExerciseReportApi {

    static ExerciseReportApi getInstance() {
        // The base ends in "/" because Retrofit resolves the relative paths below, which have no
        // leading slash, against the base URL's path.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", ExerciseReportApi.class);
    }

    /** The report address of a shenlun exercise, for blocking requests. */
    static String reportUrl(long exerciseId) {
        // Fixes the course segment to shenlun, unlike fetchReport, which takes the course as a
        // path parameter. The id is formatted as plain decimal.
        return String.format("%s/shenlun/exercises/%s/report/v2", ApiConfig.getAndroidBaseUrl(), exerciseId);
    }

    /**
     * tiCourse becomes the first path segment under the base URL.
     */
    @GET("{tiCourse}/exercises/{exerciseId}/report/v2")
    Observable<ShenlunExerciseReport> fetchReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);

    /** The report of a hand-corrected exercise; answer images are scaled to width x height. */
    @GET("shenlun/manual/exercises/{exerciseId}/report")
    Observable<ManualExerciseReport> getManualReport(@Path("exerciseId") long exerciseId, @Query("width") int width,
                                                     @Query("height") int height);

    /**
     * Like fetchReport, the course comes from the caller instead of being fixed to shenlun.
     */
    @GET("{tiCourse}/prime_manual/exercises/{exerciseId}/report")
    Observable<PrimeManualExerciseReport> getPrimeManualReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);
}
