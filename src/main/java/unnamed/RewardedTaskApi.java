/*
 * Retrofit endpoints for 精品班 points activities: read a user's points and claim a task's reward.
 * Both are identified by business type, business id and activity id.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 精品班 rewarded tasks: the user's points and claiming a task's reward.
 */
public interface RewardedTaskApi {

    /**
     * The service is taken from the shared RetrofitServiceCache under ApiFactory's service key.
     */
    static RewardedTaskApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), RewardedTaskApi.class);
    }

    // The ids go as query parameters: callers pass them after biz type and id, and retrofit takes
    // no @Path after a @Query.
    @GET("/android/jingpinban/points_activity")
    Observable<BaseRsp<RewardedPoint>> fetchPoints(@Query("biz_type") int bizType, @Query("biz_id") String bizId,
                                                   @Query("points_activity_id") long pointsActivityId);

    /**
     * Claiming sends everything as query parameters and no body, adding the task id.
     */
    @POST("/android/jingpinban/points_activity/task/receive")
    Observable<BaseRsp<Boolean>> receiveTask(@Query("biz_type") int bizType, @Query("biz_id") String bizId,
                                             @Query("points_activity_id") long pointsActivityId,
                                             @Query("points_task_id") long pointsTaskId);
}
