/*
 * Retrofit endpoints for notices: list them with arbitrary query parameters, fetch one notice's
 * detail, and mark a notice read by POST, each returning an RxJava Observable.
 */
package unnamed;

import com.vallenix.android.module.notification_center.detail.NoticeDetail;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Path;

public interface NoticeApi2 {
    /**
     * The listing is wrapped in DayNotice rather than BaseRsp.
     */
    @GET("notices")
    Observable<DayNotice<List<Notice>>> listNotices(@QueryMap Map<String, Object> params);

    @GET("notices/{id}/detail")
    Observable<BaseRsp<NoticeDetail>> getNoticeDetail(@Path("id") long id);

    @POST("notices/{id}/read")
    Observable<BaseRsp<Boolean>> markNoticeRead(@Path("id") long id);
}
