/*
 * Pages a course's one-to-one lectures by offset. Fetching runs on the io scheduler and results
 * reach the PagedViewModel callback on the main thread.
 */
package unnamed;

import com.vallenix.android.one_to_one.lecture.list.LectureBrief;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's one-to-one lectures of a course, paged by offset.
 */
public class LectureDataSource extends PagedViewModel<LectureBrief, Integer> {
    public final String tiCourse;

    public LectureDataSource(String tiCourse) {
        super(20);
        this.tiCourse = tiCourse;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<LectureBrief> items) {
        // Example: while pages of 20 come back, the offsets run 0, 20, 40. An empty page keeps the
        // offset where it is.
        return offset + (items == null ? 0 : items.size());
    }

    @Override
    public void loadPage(Integer offset, int size, PageCallback<LectureBrief> callback) {
        ApiClient.getService().listLectures(tiCourse, offset, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<List<LectureBrief>>>() {
                    @Override
                    public void onNext(BaseRsp<List<LectureBrief>> rsp) {
                        super.onNext(rsp);
                        // A null or failed response is reported as an empty page rather than as an
                        // error. Through getNextKey, that leaves the offset unchanged.
                        List<LectureBrief> list = rsp != null && rsp.isSuccess() ? rsp.getData() : null;
                        callback.onSuccess(list != null ? list : new ArrayList<>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
