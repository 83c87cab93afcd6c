/*
 * Gives the resit report service of a course. The service is cached under the course's path URL
 * from MkdsApiFactory, so all callers for one course share one instance.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.resit.report.MkjxResitReport;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The resit report service of a course, cached per course base URL like MkdsApiFactory.
 */
public final class ApiServiceFactory {

    public interface ResitService {
        /**
         * The path is relative, so it is resolved against the per-course base URL that createApi
         * uses.
         */
        @GET("mkjx/resit/exercises/{exerciseId}/report")
        Observable<MkjxResitReport> getReport(@Path("exerciseId") long exerciseId);
    }

    public static ResitService createApi(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(MkdsApiFactory.buildPathUrl(tiCourse), ResitService.class);
    }
}
