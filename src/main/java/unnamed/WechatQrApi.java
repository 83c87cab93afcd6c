package unnamed;

import com.vallenix.android.ke.data.WechatQrInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;

public interface WechatQrApi {

    /**
     * All three ids are sent as int query parameters.
     */
    @HttpGet("/android/v1/groupQr/info")
    Observable<BaseRsp<WechatQrInfo>> getWechatQrInfo(
            @QueryParam("courseId") int courseId,
            @QueryParam("contentType") int contentType,
            @QueryParam("contentId") int contentId);
}
