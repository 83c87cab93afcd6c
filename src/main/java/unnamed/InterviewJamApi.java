/*
 * Retrofit interface for interview jams, built on the Android base URL, whose calls return
 * Observables wrapped in BaseRsp. The user's jams are listed per question course. Calls on a user
 * jam cover preparation, drawing lots, the exam episode and the report. Room, question and rank
 * calls take room and jam ids instead. getInstance, get and getService all make the same lookup.
 */
package unnamed;

import com.vallenix.android.module.interview_jams.data.InterviewQuestion;
import com.vallenix.android.module.interview_jams.interview.data.InterviewRoomInfo;
import com.vallenix.android.module.interview_jams.prepare.data.DrawLots;
import com.vallenix.android.module.interview_jams.prepare.data.EpisodeData;
import com.vallenix.android.module.interview_jams.prepare.data.ExamPrepareData;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.vallenix.android.module.interview_jams.rank.data.RankData;
import com.vallenix.android.module.interview_jams.report.data.InterviewReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Mock interviews (interview jams): the user's jams, a jam's room and its questions.
 */
public interface InterviewJamApi {

    static InterviewJamApi getInstance() {
        // Retrofit needs the base URL to end in a slash, so one is added.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", InterviewJamApi.class);
    }

    /**
     * Aliases of getInstance; each call goes to the cache again.
     */
    static InterviewJamApi get() {
        return getInstance();
    }

    static InterviewJamApi getService() {
        return getInstance();
    }

    /**
     * len is a long here while start is an int. Both page by offset, for example start 0 with len
     * 10 for the first ten jams.
     */
    @GET("{tiCourse}/interview_jams/user_jams")
    Observable<BaseRsp<List<UserJam>>> listUserJams(@Path("tiCourse") String tiCourse,
                                                    @Query("start") int start,
                                                    @Query("len") long len);

    /**
     * Takes userJamId, not jamId; questions and rank take the jam's id instead.
     */
    @GET("interview_jams/user_jams/{userJamId}")
    Observable<BaseRsp<UserJam>> getUserJam(@Path("userJamId") long userJamId);

    @GET("interview_jams/rooms/{roomId}")
    Observable<BaseRsp<InterviewRoomInfo>> getRoomInfo(@Path("roomId") long roomId);

    @GET("interview_jams/{jamId}/questions")
    Observable<BaseRsp<InterviewQuestion>> getQuestions(@Path("jamId") long jamId);

    /** The steps before the exam: introduction video, device check, drawing lots and the exam entry. */
    @GET("{tiCourse}/interview_jams/user_jams/{userJamId}/prepare")
    Observable<BaseRsp<ExamPrepareData>> getExamPrepare(@Path("tiCourse") String tiCourse,
                                                        @Path("userJamId") long userJamId);

    /**
     * Sent as a POST with no body; the path alone names the course and the user jam.
     */
    @POST("{tiCourse}/interview_jams/user_jams/{userJamId}/draw_lots")
    Observable<BaseRsp<DrawLots>> drawLots(@Path("tiCourse") String tiCourse,
                                           @Path("userJamId") long userJamId);

    /** The room episode the user enters for the exam, and whether it may be entered now. */
    @GET("{tiCourse}/interview_jams/user_jams/{userJamId}/episode")
    Observable<BaseRsp<EpisodeData>> getExamEpisode(@Path("tiCourse") String tiCourse,
                                                    @Path("userJamId") long userJamId);

    /**
     * Takes the same tiCourse and userJamId pair as the prepare and episode calls.
     */
    @GET("{tiCourse}/interview_jams/user_jams/{userJamId}/report")
    Observable<BaseRsp<InterviewReport>> getReport(@Path("tiCourse") String tiCourse,
                                                   @Path("userJamId") long userJamId);

    /** rankType 0 ranks this session, 1 the whole paper. */
    @GET("interview_jams/{jamId}/rank")
    Observable<BaseRsp<RankData>> getRank(@Path("jamId") long jamId, @Query("type") int rankType);
}
