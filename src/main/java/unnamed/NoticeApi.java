package unnamed;

import com.vallenix.android.module.notification_center.detail.NoticeDetail;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;
import com.vallenix.android.module.notification_center.list.NoticeCat;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface NoticeApi {

    /**
     * Returned as DayNotice directly, not wrapped in BaseRsp like the other calls here. These
     * paths have no leading slash.
     */
    @fpb("notices")
    Observable<DayNotice<List<Notice>>> listNotices(@tpb Map<String, Object> params);

    /**
     * {id} in the path is filled from the parameter annotated rpb("id").
     */
    @fpb("notices/{id}/detail")
    Observable<BaseRsp<NoticeDetail>> getNoticeDetail(@rpb("id") long id);

    @fpb("notices/cats")
    Observable<BaseRsp<List<NoticeCat>>> listNoticeCats(@spb("location") int location);

    /**
     * Takes both the notice id in the path and resource_id; the reply is a String.
     */
    @fpb("notices/{id}/get_attachment_download_url")
    Observable<BaseRsp<String>> getAttachmentDownloadUrl(@rpb("id") long id, @spb("resource_id") String resourceId);

    @npb("notices/{id}/feedback")
    Observable<BaseRsp<Boolean>> feedbackNotice(@rpb("id") long id);

    @npb("notices/{id}/forward")
    Observable<BaseRsp<Boolean>> forwardNotice(@rpb("id") long id);

    @npb("notices/{id}/read")
    Observable<BaseRsp<Boolean>> markAsRead(@rpb("id") long id);
}
