/*
 * Declares the notice centre's requests as RxJava Observables, and callers choose the threads when
 * they subscribe. NoticeApis supplies the default implementation. Most requests take only a notice
 * id and answer with a BaseRsp wrapper.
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
 * Requests of one notice centre. Each module that shows notices supplies its own implementation.
 */
public interface NoticeService {
    /**
     * Unlike the other requests, this answer is a DayNotice wrapper rather than BaseRsp, and the
     * query is passed as a free-form map.
     */
    Observable<DayNotice<List<Notice>>> listNotices(Map<String, Object> params);

    Observable<BaseRsp<List<NoticeCat>>> listCategories(int location);

    Observable<BaseRsp<NoticeDetail>> getDetail(long id);

    Observable<BaseRsp<Boolean>> markRead(long id);

    Observable<BaseRsp<Boolean>> feedback(long id);

    Observable<BaseRsp<Boolean>> forward(long id);

    /**
     * Answers with the address the attachment is downloaded from.
     */
    Observable<BaseRsp<String>> getAttachmentUrl(long id, String resourceId);
}
