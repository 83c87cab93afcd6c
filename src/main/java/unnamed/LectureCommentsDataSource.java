/*
 * Pages a lecture's comments by offset. getInitialPage starts at 0, getNextKey moves forward by
 * the size of each page, and loadPage fetches that slice and reports it to the PagedViewModel
 * callback. loadComments only forwards to loadMore.
 */
package unnamed;

import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

/**
 * All comments of one lecture, paged by offset.
 */
public class LectureCommentsDataSource extends PagedViewModel<LectureComment, Integer> {
    public final String kePrefix;
    public final long lectureId;

    public LectureCommentsDataSource(String kePrefix, long lectureId) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
    }

    public void loadComments(boolean retry) {
        loadMore(retry);
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer current, List<LectureComment> page) {
        // Example: after two pages of 15 the next start is 30. A null page leaves the key
        // unchanged, so the same offset would be requested again.
        return current + (page == null ? 0 : page.size());
    }

    @Override
    public void loadPage(Integer start, int pageSize, PageCallback<LectureComment> callback) {
        ApiFactory.getService().getLectureComments(kePrefix, lectureId, start, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<LectureComment>>>() {
                    @Override
                    public void onData(BaseRsp<List<LectureComment>> rsp) {
                        // The data is passed on as received, even when it is null.
                        callback.onSuccess(rsp.getData());
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The observer's own error handling runs before the paging callback learns
                        // of the failure.
                        super.handleError(e);
                        callback.onError(e);
                    }
                });
    }
}
