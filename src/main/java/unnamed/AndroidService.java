/*
 * Retrofit declarations of two GET calls. Each returns an RxJava Observable that sends its request
 * when subscribed, and the course string fills the first path segment of both.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Question-bank android service (under PathUtils.getBaseUrl()/android/) for the manual reports of
 * the jam analysis: the teacher-marked report of an exercise and the solution of a paper.
 */
public interface AndroidService {

    /**
     * jamId and exerciseId are sent as query parameters, so the URL ends like
     * manual_report?jamId=3&exerciseId=42.
     */
    @GET("{tiCourse}/jam_analysis/manual_report")
    Observable<SubjectiveManualReport> getExerciseReport(@Path("tiCourse") String tiCourse, @Query("jamId") int jamId,
                                                         @Query("exerciseId") long exerciseId);

    /**
     * Both the course and the paper id are path segments, and no query string is sent.
     */
    @GET("{tiCourse}/pure/solution/papers/{paperId}")
    Observable<PaperSolution> getPaperSolution(@Path("tiCourse") String tiCourse, @Path("paperId") long paperId);
}
