/*
 * A NoticeApi that makes no network calls. Each method emits one freshly constructed, unfilled
 * response object and completes, so callers get a value instead of an error. Whatever the
 * default-constructed BaseRsp or DayNotice holds is all a caller sees.
 */
package unnamed;

import com.vallenix.android.module.notification_center.list.NoticeCat;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import com.vallenix.android.module.notification_center.detail.NoticeDetail;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;

public class EmptyNoticeCenterApi implements NoticeApi {

    @Override
    public Observable<BaseRsp<List<NoticeCat>>> listNoticeCats(int appId) {
        return Observable.just(new BaseRsp<>());
    }

    @Override
    public Observable<BaseRsp<String>> getAttachmentDownloadUrl(long forumId, String fileKey) {
        return Observable.just(new BaseRsp<>());
    }

    @Override
    public Observable<BaseRsp<Boolean>> forwardNotice(long id) {
        return Observable.just(new BaseRsp<>());
    }

    @Override
    public Observable<BaseRsp<Boolean>> feedbackNotice(long id) {
        return Observable.just(new BaseRsp<>());

    }

    @Override
    public Observable<DayNotice<List<Notice>>> listNotices(Map<String, Object> params) {
        // This method returns a DayNotice directly rather than wrapped in BaseRsp, matching the
        // interface's return type.
        return Observable.just(new DayNotice<>());
    }

    @Override
    public Observable<BaseRsp<NoticeDetail>> getNoticeDetail(long id) {
        return Observable.just(new BaseRsp<>());
    }

    @Override
    public Observable<BaseRsp<Boolean>> markAsRead(long id) {
        return Observable.just(new BaseRsp<>());
    }
}
