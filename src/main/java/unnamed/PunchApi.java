/*
 * Declares member punch-clock calls as Retrofit methods: reads of an activity, its calendar,
 * tasks, briefs, rank and awards, plus a POST that claims an award. Every path starts with a
 * slash, so each replaces any path in the service-key base. Every method except getReward returns
 * an Observable of BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.vip.punchclock.data.Brief;
import com.vallenix.android.module.vip.punchclock.data.PunchActive;
import com.vallenix.android.module.vip.punchclock.data.PunchCalendar;
import com.vallenix.android.module.vip.punchclock.data.PunchClockDetail;
import com.vallenix.android.module.vip.punchclock.data.PunchRankDetail;
import com.vallenix.android.module.vip.punchclock.data.UserAward;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 会员打卡活动接口。
 */
public interface PunchApi {

    /**
     * Looks the service up in the shared cache on every call, using ApiFactory's service key as
     * the base.
     */
    static PunchApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), PunchApi.class);
    }

    /**
     * fetchDetail and getPunchClockDetail send the same GET to the same path and return the same
     * type, so they behave the same.
     */
    @GET("/android/member/punch_clock/activities/{activityId}")
    Observable<BaseRsp<PunchClockDetail>> fetchDetail(@Path("activityId") int activityId);

    @GET("/android/member/punch_clock/activities/{activityId}")
    Observable<BaseRsp<PunchClockDetail>> getPunchClockDetail(@Path("activityId") int activityId);

    /**
     * The calendar window is sent as two long query parameters, passed as given.
     */
    @GET("/android/member/punch_clock/activities/{activityId}/calendar")
    Observable<BaseRsp<List<PunchCalendar>>> getCalendar(@Path("activityId") int activityId,
                                                         @Query("beginTime") long beginTime,
                                                         @Query("endTime") long endTime);

    /**
     * This call is keyed by taskId alone, with no activity in the path.
     */
    @GET("/android/member/punch_clock/tasks/{taskId}/briefs")
    Observable<BaseRsp<List<Brief>>> getBriefs(@Path("taskId") int taskId);

    @GET("/android/member/punch_clock/activities/{activityId}/tasks/{taskId}")
    Observable<BaseRsp<PunchClockDetail.TodayTask>> getTodayTask(@Path("activityId") int activityId,
                                                                 @Path("taskId") int taskId);

    /**
     * The response data is a single String.
     */
    @GET("/android/member/punch_clock/activities/{activityId}/tasks/{taskId}/sign_share")
    Observable<BaseRsp<String>> getTodaySignShareId(@Path("activityId") int activityId,
                                                    @Path("taskId") int taskId);

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller runs execute
     * or enqueue.
     */
    @GET("/android/member/punch_clock/activities/{activityId}/tasks/{taskId}/reward")
    Call<BaseRsp<String>> getReward(@Path("activityId") int activityId, @Path("taskId") int taskId);

    @GET("/android/member/punch_clock/activities/{activityId}/user_award")
    Observable<BaseRsp<UserAward>> getUserAward(@Path("activityId") int activityId);

    @GET("/android/member/punch_clock/activities/{activityId}/tasks/{taskId}/rank")
    Observable<BaseRsp<PunchRankDetail>> getRankDetail(@Path("activityId") int activityId,
                                                       @Path("taskId") int taskId);

    /**
     * The only POST here. It carries no body, just two ids in the path.
     */
    @POST("/android/member/punch_clock/activities/{activityId}/awards/{awardRecordId}/receive")
    Observable<BaseRsp<Boolean>> receiveAward(@Path("activityId") int activityId,
                                              @Path("awardRecordId") int awardRecordId);

    /**
     * Paged by start and len, which are sent as query parameters.
     */
    @GET("/android/member/punch_clock/history_activities")
    Observable<BaseRsp<List<PunchActive>>> getActiveList(@Query("start") int start, @Query("len") int len);
}
