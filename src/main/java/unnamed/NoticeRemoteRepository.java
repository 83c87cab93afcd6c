/*
 * Remote notice source that forwards listing, detail lookup and read-marking to NoticeApis.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.module.notification_center.detail.NoticeDetail;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class NoticeRemoteRepository extends EmptyNoticeCenterApi {
    @Override
    public Observable<BaseRsp<Boolean>> markAsRead(long noticeId) {
        Intent intent = new Intent();
        intent.setAction("article_training_read_notice");
        intent.putExtra("notice_id", noticeId);
        // The local broadcast carrying notice_id goes out as soon as markAsRead is called, before
        // the returned request is used and whatever its outcome.
        LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
        return NoticeApis.api().markRead(noticeId);
    }

    @Override
    public Observable<DayNotice<List<Notice>>> listNotices(Map<String, Object> map) {
        // The query map is passed through unchanged.
        return NoticeApis.api().listNotices(map);
    }

    @Override
    public Observable<BaseRsp<NoticeDetail>> getNoticeDetail(long noticeId) {
        return NoticeApis.api().getDetail(noticeId);
    }
}
