/*
 * Retrofit declarations for a lecture's overview, a homework's question info and an interview
 * tutorship episode. All use host-root paths under the service key.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.homework.HomeworkQuestionInfo;
import com.vallenix.android.module.jingpinban.interview.InterviewTutorshipRouter;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 overview, homework and interview tutorship requests.
 */
public interface JpbApiManager {

    static JpbApiManager getInstance() {
        // The service is fetched from the default cache keyed by the service key and this
        // interface.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), JpbApiManager.class);
    }

    /**
     * Answers the overall data of one lecture in a BaseRsp wrapper.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/overall")
    Observable<BaseRsp<Overall>> getOverall(@Path("lectureId") long lectureId);

    /**
     * Homework question info is keyed by the user's exercise id, not by a task id.
     */
    @GET("/android/jingpinban/homeworks/{userExerciseId}/question_info")
    Observable<BaseRsp<HomeworkQuestionInfo>> getHomeworkQuestionInfo(@Path("userExerciseId") long userExerciseId);

    /**
     * The episode is addressed by both the lecture and the tutorship task, and answers with
     * InterviewTutorshipRouter's TutorshipEpisode type.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/interview_tutorships/{taskId}/episode")
    Observable<BaseRsp<InterviewTutorshipRouter.TutorshipEpisode>> getTutorshipEpisode(@Path("lectureId") long lectureId,
                                                                                        @Path("taskId") long taskId);
}
