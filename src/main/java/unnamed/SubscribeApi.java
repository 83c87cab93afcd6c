package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Posts a message subscription; all four values go as query fields.
 */
public interface SubscribeApi {
    @PostPath("android/subscribe/message")
    Observable2<BaseRsp> subscribeMessage(@QueryField("o_id") String openId, @QueryField("scene") String scene, @QueryField("reserved") String reserved, @QueryField("source") String source);
}
