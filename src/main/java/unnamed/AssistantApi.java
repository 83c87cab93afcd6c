/*
 * Retrofit interface for the study assistant: the entrance shown on a page, the assistant card,
 * and whether a course popup is shown. Each call returns an RxJava Observable of the BaseRsp
 * wrapper. getEntranceInfo is a default method that reorders its arguments onto the annotated
 * getEntranceInfoOf, which puts the course into the url path.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.advert.assistant.AssistantInfo;
import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The study assistant ("sale man") entrance shown on a page, by entrance type and course. */
public interface AssistantApi {

    /**
     * The endpoint paths begin with "/", so Retrofit resolves them from the host root of the
     * server base, dropping any path that base carries.
     */
    static AssistantApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", AssistantApi.class);
    }

    /** The path parameter comes first, as retrofit requires; callers use getEntranceInfo. */
    @GET("/android/{tiCourse}/assistant/entrance")
    Observable<BaseRsp<AssistantEntranceInfo>> getEntranceInfoOf(@Path("tiCourse") String tiCourse,
                                                                 @Query("type") String type,
                                                                 @Query("courseSet") String courseSet,
                                                                 @Query("quizId") int quizId);

    /**
     * tiCourse ends up in the {tiCourse} path segment, where Retrofit rejects null. The other
     * three values pass through in the same order.
     */
    default Observable<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(String type, String courseSet, int quizId,
                                                                       String tiCourse) {
        return getEntranceInfoOf(tiCourse, type, courseSet, quizId);
    }

    /** The assistant (instructor) card for the parameters the entrance page was opened with. */
    @GET("/android/assistant/info")
    Observable<BaseRsp<AssistantInfo>> fetchAssistantInfo(@QueryMap Map<String, String> params);

    /** Whether a popup leading to the instructor's course is shown before buying this content. */
    @GET("/android/assistant/show_course_popup")
    Observable<BaseRsp<ShowCoursePopup>> getShowCoursePopup(@Query("courseId") int courseId,
                                                            @Query("contentId") long contentId,
                                                            @Query("contentType") int contentType,
                                                            @Query("provinceId") int provinceId);
}
