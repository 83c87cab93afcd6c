/*
 * A Retrofit interface with two RxJava GET calls. The first fetches the solution list of one
 * exercise within a camp product. The second fetches the v2 report of an exercise, with type and
 * productId sent as query parameters.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.shenlun.trainingcamp.data.ExternalSolution;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The camp exercise calls of a course's question bank (base url ExerciseUrls.getBaseUrl). */
public interface ChapterApi {

    @GET("camps/{productId}/exercises/{exerciseId}/solutions")
    Observable<List<ExternalSolution>> getSolutions(@Path("productId") long productId, @Path("exerciseId") long exerciseId);

    @GET("exercises/{exerciseId}/report/v2")
    Observable<ShenlunExerciseReport> getReport(@Path("exerciseId") long exerciseId, @Query("type") int type, @Query("productId") long productId);
}
