/*
 * Extends the notice service so that marking a notice read also sends an in-process broadcast
 * carrying the notice id.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

/**
 * Notices of an article training. Marking one read also tells the training home, which drops it
 * from its banner.
 */
public class TrainingNoticeService extends NoticeServiceImpl {

    @Override
    public Observable<BaseRsp<Boolean>> markRead(long id) {
        Intent intent = new Intent();
        // Receivers match on this action and read the id as the long extra "notice_id". The
        // broadcast goes out when markRead is called, before the returned request runs.
        intent.setAction("article_training_read_notice");
        intent.putExtra("notice_id", id);
        LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
        return super.markRead(id);
    }
}
