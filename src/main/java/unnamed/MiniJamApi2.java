/*
 * Retrofit endpoints for the miniJam pages, each returning an Observable of the parsed response
 * body. tiCourse fills the path segment after /android.
 */
package unnamed;

import com.vallenix.android.gwy.minimk.data.MiniJamFrontPage;
import com.vallenix.android.gwy.minimk.data.MiniMkdsInfo;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiniJamApi2 {

    @GET("/android/{tiCourse}/miniJam/frontPage")
    Observable<MiniJamFrontPage> getFrontPage(@Path("tiCourse") String tiCourse);

    /**
     * fullStatus=1 is fixed in the path and goes with every call. getMixReport hits the same path
     * without it and parses a different type.
     */
    @GET("/android/{tiCourse}/miniJam/{exerciseId}/report?fullStatus=1")
    Observable<ShenlunExerciseReport> getExerciseReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId, @Query("paramToken") String paramToken);

    @GET("/android/{tiCourse}/miniJam/{exerciseId}/report")
    Observable<MixReport> getMixReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId, @Query("paramToken") String paramToken);

    @GET("/android/{tiCourse}/getMiniJam")
    Observable<MiniMkdsInfo> getMiniJamInfo(@Path("tiCourse") String tiCourse);

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root of this base URL
     * and drops any path the base carries.
     */
    static MiniJamApi2 get() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", MiniJamApi2.class);
    }
}
