/*
 * Retrofit interface for the 精品班 syllabus endpoints, each returning an RxJava Observable of a
 * BaseRsp wrapper. getInstance takes the service from the shared RetrofitServiceCache under the
 * key that ApiFactory.getServiceKey() returns.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The study syllabus (学习大纲) of a 精品班 lecture and its tasks day by day.
 */
public interface SyllabusApi {

    static SyllabusApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), SyllabusApi.class);
    }

    /**
     * The id fills the tikuSyllabusId path segment.
     */
    @GET("/android/jingpinban/syllabuses/{tikuSyllabusId}")
    Observable<BaseRsp<Syllabus>> getSyllabus(@Path("tikuSyllabusId") long tikuSyllabusId);

    /** One phase of a user's lecture syllabus, with its subjects and day task sets. */
    @GET("/android/jingpinban/user_lectures/{userLectureId}/syllabus_phases/{phaseId}")
    Observable<BaseRsp<Syllabus.Phase>> getPhase(@Path("userLectureId") long userLectureId, @Path("phaseId") long phaseId);

    /** count days of tasks from dayTime on. */
    @GET("/android/jingpinban/lectures/{lectureId}/syllabus_day_tasks")
    Observable<BaseRsp<List<DayTask>>> getDayTasks(@Path("lectureId") int lectureId, @Query("day_time") long dayTime,
                                                   @Query("count") int count);
}
