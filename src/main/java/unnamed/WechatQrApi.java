/*
 * Retrofit GET for group QR info by course, content type and content id, delivered as an RxJava
 * Observable of the wrapped response.
 */
package unnamed;

import com.vallenix.android.ke.data.WechatQrInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatQrApi {

    @GET("/android/v1/groupQr/info")
    Observable<BaseRsp<WechatQrInfo>> getWechatQrInfo(
            @Query("courseId") int courseId,
            @Query("contentType") int contentType,
            @Query("contentId") int contentId);
}
