/*
 * Retrofit endpoints for submitting a room exercise and fetching an exercise report, both returned
 * as RxJava Observables. The course segment of each path is filled in from a string argument.
 */
package unnamed;

import retrofit2.http.Query;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ExerciseApi3 {
    /**
     * tiCourse fills the path, while sheetId, type and the format string travel as query
     * parameters; the POST declares no body.
     */
    @POST("/android/{tiCourse}/room/exercises")
    Observable<BaseRsp<Exercise>> submitRoomExercise(@Path("tiCourse") String tiCourse,
                                                     @Query("sheetId") long sheetId,
                                                     @Query("type") int type,
                                                     @Query("format") String context);

    /**
     * Unlike the submit call, the report is not wrapped in BaseRsp, so the response converts
     * straight into ExerciseReport.
     */
    @GET("/android/{coursePrefix}/exercises/{exerciseId}/report/v2")
    Observable<ExerciseReport> getExerciseReport(@Path("coursePrefix") String coursePrefix,
                                                 @Path("exerciseId") long exerciseId,
                                                 @Query("paramToken") String paramToken);
}
