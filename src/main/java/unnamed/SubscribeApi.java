/*
 * Retrofit API that posts a message subscription, passing open id, scene, reserved and source as
 * query parameters; the cached service is built from the server base plus "/".
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SubscribeApi {

    static SubscribeApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", SubscribeApi.class);
    }

    @POST("android/subscribe/message")
    Observable<BaseRsp> subscribeMessage(@Query("o_id") String openId, @Query("scene") String scene, @Query("reserved") String reserved, @Query("source") String source);
}
