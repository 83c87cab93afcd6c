/*
 * Declares a Retrofit endpoint that returns one page of exercise history as an RxJava Observable;
 * getInstance asks the shared service cache for the implementation bound to the app's base URL.
 */
package unnamed;

import com.vallenix.android.ti.exercise.history.ExerciseHistoryPage;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExerciseHistoryApi {

    static ExerciseHistoryApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), ExerciseHistoryApi.class);
    }

    /**
     * tiCourse fills the path segment, and categoryId, cursor and count go out as query
     * parameters.
     */
    @GET("/android/{tiCourse}/category-exercises")
    Observable<ExerciseHistoryPage> getCategoryExercises(@Path("tiCourse") String tiCourse, @Query("categoryId") int categoryId, @Query("cursor") int cursor, @Query("count") int count);
}
