/*
 * Retrofit interface for daily interviews and interview remarks. Most calls return RxJava
 * Observables wrapped in BaseRsp. getRemarkTasks returns a Call, to be run blocking. Lists page
 * either by start and len, or by a start row and an end row.
 */
package unnamed;

import com.vallenix.android.module.interview_qa.home.InterviewRemarkDetail;
import com.vallenix.android.module.interview_qa.home.InterviewRemarkItem;
import com.vallenix.android.module.interview_qa.home.InterviewRemarkTask;
import com.vallenix.android.module.interview_qa.pay.remark.InterviewRemarkProductInfo;
import com.vallenix.android.module.msfd.home.InterviewInfo;
import com.vallenix.android.module.msfd.home.UserDailyInterview;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The daily interview practice of a course: its live and upcoming sessions and the replays.
 */
public interface InterviewApi {

    static InterviewApi get() {
        // The base URL ends in /android/, so the relative paths below resolve under it. The
        // instance comes from the default RetrofitServiceCache.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey() + "/android/", InterviewApi.class);
    }

    /**
     * byKeCourse tells the server that course is a lecture course rather than a question course.
     */
    @GET("daily_interviews/info")
    Observable<BaseRsp<InterviewInfo>> getInterviewInfo(@Query("tiCourse") String tiCourse,
                                                        @Query("keCourse") String keCourse,
                                                        @Query("byKeCourse") boolean byKeCourse);

    /**
     * Pages by offset: start is the first index and len the page size. For example, start 20 with
     * len 20 gives the second page of twenty.
     */
    @GET("{keCourse}/daily_interviews/replays")
    Observable<BaseRsp<List<UserDailyInterview>>> listReplays(@Path("keCourse") String keCourse,
                                                             @Query("start") int start,
                                                             @Query("len") int len);

    /**
     * Uses the same start/len paging as listReplays, but is scoped by tiCourse instead of
     * keCourse.
     */
    @GET("{tiCourse}/prime_interview_remarks")
    Observable<BaseRsp<List<InterviewRemarkItem>>> listRemarkItems(@Path("tiCourse") String tiCourse,
                                                                 @Query("start") int start,
                                                                 @Query("len") int len);

    /**
     * Takes no course, so every course gets the same product list.
     */
    @GET("prime_interview_remarks/products")
    Observable<BaseRsp<List<InterviewRemarkProductInfo>>> listRemarkProducts();

    /**
     * Both the course prefix and the remark id are path segments; remarkId is a long.
     */
    @GET("{tiCourse}/prime_interview_remarks/{remarkId}")
    Observable<BaseRsp<InterviewRemarkDetail>> getRemarkDetail(@Path("tiCourse") String tiCourse,
                                                              @Path("remarkId") long remarkId);

    /** The remark tasks of one day (its start time), rows start to end. Called blocking. */
    @GET("prime_interview_remarks/{remarkId}/tasks")
    Call<BaseRsp<List<InterviewRemarkTask>>> getRemarkTasks(@Path("remarkId") long remarkId,
                                                           @Query("dayTime") long dayTime,
                                                           @Query("start") int start,
                                                           @Query("end") int end);
}
