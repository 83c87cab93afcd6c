package unnamed;

import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 rewarded tasks: the user's points and claiming a task's reward.
 */
public interface RewardedTaskApi {

    static RewardedTaskApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), RewardedTaskApi.class);
    }

    @GET("/android/jingpinban/points_activities/{pointsActivityId}")
    Observable<BaseRsp<RewardedPoint>> fetchPoints(@Query("biz_type") int bizType, @Query("biz_id") String bizId,
                                                   @Path("pointsActivityId") long pointsActivityId);

    @POST("/android/jingpinban/points_activities/{pointsActivityId}/tasks/{pointsTaskId}/receive")
    Observable<BaseRsp<Boolean>> receiveTask(@Query("biz_type") int bizType, @Query("biz_id") String bizId,
                                             @Path("pointsActivityId") long pointsActivityId,
                                             @Path("pointsTaskId") long pointsTaskId);
}
