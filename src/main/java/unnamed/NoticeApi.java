/*
 * Retrofit endpoints for listing notices and their categories, reading a notice's detail and
 * attachment URL, and posting feedback, forward and read actions. Paths have no leading slash, so
 * Retrofit resolves them relative to the base URL's path.
 */
package unnamed;

import com.vallenix.android.module.notification_center.detail.NoticeDetail;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;
import com.vallenix.android.module.notification_center.list.NoticeCat;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NoticeApi {

    /**
     * Each map entry becomes one query parameter. The result is a DayNotice rather than a BaseRsp
     * wrapper.
     */
    @GET("notices")
    Observable<DayNotice<List<Notice>>> listNotices(@QueryMap Map<String, Object> params);

    @GET("notices/{id}/detail")
    Observable<BaseRsp<NoticeDetail>> getNoticeDetail(@Path("id") long id);

    @GET("notices/cats")
    Observable<BaseRsp<List<NoticeCat>>> listNoticeCats(@Query("location") int location);

    /**
     * The notice id goes into the path and the resource id into the query; the URL comes back as a
     * string inside BaseRsp.
     */
    @GET("notices/{id}/get_attachment_download_url")
    Observable<BaseRsp<String>> getAttachmentDownloadUrl(@Path("id") long id, @Query("resource_id") String resourceId);

    /**
     * This POST and the two after it send no body; the notice id in the path is the only input.
     */
    @POST("notices/{id}/feedback")
    Observable<BaseRsp<Boolean>> feedbackNotice(@Path("id") long id);

    @POST("notices/{id}/forward")
    Observable<BaseRsp<Boolean>> forwardNotice(@Path("id") long id);

    @POST("notices/{id}/read")
    Observable<BaseRsp<Boolean>> markAsRead(@Path("id") long id);
}
