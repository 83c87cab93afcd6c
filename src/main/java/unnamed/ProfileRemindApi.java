/*
 * Retrofit interface for the lesson reminder endpoints: GET and POST on one path read and update
 * the user's notify settings, and a third call fetches instant reminders. Each call returns an
 * Observable of a BaseRsp wrapper, and Retrofit sends the request when that Observable is
 * subscribed.
 */
package unnamed;

import com.vallenix.android.ke.remind.EpisodeRemindBean;
import com.vallenix.android.ke.remind.ProfileEpisodeRemindManager;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileRemindApi {

    String baseUrl = KeApiConfig.getBaseUrl();


    /**
     * tips：获取听课消息提醒设置
     */
    @GET("/android/v3/my/settings/notify_setting")
    Observable<BaseRsp<ProfileEpisodeRemindManager.LiveRemindBean>> getLiveRemindSetting();

    /**
     * tips：更新听课消息提醒设置
     */
    @POST("/android/v3/my/settings/notify_setting")
    Observable<BaseRsp<Boolean>> updateNotifySetting(@Body ProfileEpisodeRemindManager.UserNotifySetting reminders);


    /**
     * tips：拉取听课即时消息提醒
     */
    @GET("/android/v3/remind/instant")
    Observable<BaseRsp<List<EpisodeRemindBean.RemindInstantResp>>> getInstantRemind();

}
