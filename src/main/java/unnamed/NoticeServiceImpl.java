/*
 * Implements NoticeService by forwarding each call unchanged to a Retrofit NoticeApi; only the
 * method names differ. The api is fetched once per instance from the default Retrofit service
 * cache, keyed by the base url plus "/android/". No threads are chosen here, so every returned
 * Observable runs wherever the caller subscribes and observes it.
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

/**
 * The app's own notice centre, answered by NoticeApi.
 */
public class NoticeServiceImpl implements NoticeService {
    /**
     * The api is set once in the constructor, so every call on this instance goes through the same
     * service object.
     */
    public final NoticeApi api;

    public NoticeServiceImpl() {
        // The base url comes from KeApiConfig at construction time. A later change to it reaches
        // only instances created afterwards, and NoticeApis keeps its first one.
        api = RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", NoticeApi.class);
    }

    @Override
    public Observable<DayNotice<List<Notice>>> listNotices(Map<String, Object> params) {
        return api.listNotices(params);
    }

    @Override
    public Observable<BaseRsp<List<NoticeCat>>> listCategories(int location) {
        return api.listNoticeCats(location);
    }

    @Override
    public Observable<BaseRsp<NoticeDetail>> getDetail(long id) {
        return api.getNoticeDetail(id);
    }

    @Override
    public Observable<BaseRsp<Boolean>> markRead(long id) {
        return api.markAsRead(id);
    }

    @Override
    public Observable<BaseRsp<Boolean>> feedback(long id) {
        return api.feedbackNotice(id);
    }

    @Override
    public Observable<BaseRsp<Boolean>> forward(long id) {
        return api.forwardNotice(id);
    }

    @Override
    public Observable<BaseRsp<String>> getAttachmentUrl(long id, String resourceId) {
        return api.getAttachmentDownloadUrl(id, resourceId);
    }
}
