package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * Posts a message subscription; all four values go as query fields.
 */
public interface SubscribeApi {
    @POST("android/subscribe/message")
    Observable<BaseRsp> subscribeMessage(@QueryField("o_id") String openId, @QueryField("scene") String scene, @QueryField("reserved") String reserved, @QueryField("source") String source);
}
