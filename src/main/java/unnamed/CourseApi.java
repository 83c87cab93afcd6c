/*
 * Retrofit interface that loads the courses of a course set, with their configs, from the server
 * base. getInstance takes the service from the shared cache.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Courses of a course set (for a quiz), with their display settings. */
public interface CourseApi {

    static CourseApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", CourseApi.class);
    }

    /**
     * The tiCourse path segment and the id query select the courses. The caller's Cache-Control
     * value is sent as a header, so each call chooses how cached responses are used.
     */
    @GET("/android/{tiCourse}/courses")
    Observable<List<CourseWithConfig>> getCourses(@Path("tiCourse") String tiCourse,
                                                  @Query("id") int id,
                                                  @Header("Cache-Control") String cacheControl);
}
