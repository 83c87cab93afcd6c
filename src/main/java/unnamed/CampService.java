/*
 * Retrofit declarations for fetching a camp's extreme-mode tasks and updating an achievement. Each
 * call returns an RxJava Observable.
 */
package unnamed;

import com.vallenix.android.training_camp.task.TaskCombineData;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Tasks (任务) of a camp and the achievements they earn.
 */
public interface CampService {

    /**
     * coursePrefix fills the path, while productId and classId go as query parameters.
     */
    @GET("/android/{coursePrefix}/extreme/tasks")
    Observable<TaskCombineData> getTasks(@Path("coursePrefix") String coursePrefix, @Query("productId") int productId,
                                         @Query("classId") int classId);

    /**
     * The server's answer is read as a Boolean.
     */
    @POST("/android/{coursePrefix}/extreme/achievement")
    Observable<Boolean> updateAchievement(@Path("coursePrefix") String coursePrefix, @Query("productId") int productId,
                                          @Query("achievementId") int achievementId);
}
