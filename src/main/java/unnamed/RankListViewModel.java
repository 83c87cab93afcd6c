/*
 * Loads a ranking in offset-based pages through PagedViewModel. getInitialPage starts at offset 0,
 * and loadPage asks requestPage for pageSize rows. getNextKey then advances the offset by the
 * number of rows received. requestPage picks one of four endpoints by rankType and turns each
 * response into a common RankPage through toPage. The first page also sets title and posts the
 * viewer's own entry to selfRank, and any failure goes both to loadError and to the paging
 * callback. Every subscription is held in disposables and is ended in onCleared.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.RankListApi;
import com.vallenix.android.module.jingpinban.rank.exercise.ExerciseRoomRank;
import com.vallenix.android.module.jingpinban.rank.model.RankPage;
import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRankList;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages one day's ranking of a 精品班 lecture by offset (rankType 0 daily study report, 1 challenge,
 * 2 study room, 3 drill room). The viewer's own entry goes to selfRank, failures to loadError.
 */
public class RankListViewModel extends PagedViewModel<BaseData, Integer> {

    public final int rankType;
    public final long userLectureId;
    public final long lectureId;
    public final long dateTimestamp;
    public final long rankId;
    public String title;
    public final MutableLiveData<BaseData> selfRank = new MutableLiveData<>();
    public final MutableLiveData<Throwable> loadError = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RankListViewModel(int rankType, long userLectureId, long lectureId, long dateTimestamp, long rankId) {
        this.rankType = rankType;
        this.userLectureId = userLectureId;
        this.lectureId = lectureId;
        this.dateTimestamp = dateTimestamp;
        this.rankId = rankId;
    }

    public LiveData<BaseData> getSelfRank() {
        return selfRank;
    }

    public LiveData<Throwable> getLoadError() {
        return loadError;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<BaseData> rows) {
        // For example, offset 20 with 20 rows gives 40, while an empty or null row list leaves the
        // key at 20.
        return offset + (rows == null ? 0 : rows.size());
    }

    public Observable<RankPage<BaseData>> requestPage(int offset, int len) {
        RankListApi api = RankListApi.getApi();
        // Any rankType other than 1, 2 or 3, including 0, falls to the daily report request in the
        // default branch.
        switch (rankType) {
            case 1:
                // When getDataWhenSuccess returns null, the result is a page with a null title, a
                // null own entry and no rows, not an error.
                return api.getChallengeRank(rankId, lectureId, offset, len)
                        .map(rsp -> toPage(rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getTitle(),
                                rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getMyRank(),
                                rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getRanks()));
            case 2:
                // The study room and drill room lists carry no title, so toPage gets null. These
                // requests are keyed by rankId and the day, not by lecture.
                return api.getStudyRoomRank(rankId, dateTimestamp, offset, len)
                        .map((BaseRsp<StudyRoomRankList> rsp) -> {
                            StudyRoomRankList data = rsp.getDataWhenSuccess();
                            return toPage(null, data == null ? null : data.getMyRank(), data == null ? null : data.getRanks());
                        });
            case 3:
                return api.getExerciseRoomRank(rankId, dateTimestamp, offset, len)
                        .map((BaseRsp<ExerciseRoomRank> rsp) -> {
                            ExerciseRoomRank data = rsp.getDataWhenSuccess();
                            return toPage(null, data == null ? null : data.getMyRank(), data == null ? null : data.getRanks());
                        });
            default:
                return api.getDailyReportRank(userLectureId, dateTimestamp, offset, len)
                        .map(rsp -> toPage(rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getTitle(),
                                rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getMyRank(),
                                rsp.getDataWhenSuccess() == null ? null : rsp.getDataWhenSuccess().getRanks()));
        }
    }

    public static RankPage<BaseData> toPage(String title, BaseData myRank, List<? extends BaseData> ranks) {
        RankPage<BaseData> page = new RankPage<>();
        page.title = title;
        page.myRank = myRank;
        // Copying into a new list widens the element type to BaseData, and a null list becomes
        // empty, so callback.onSuccess always gets a list.
        page.ranks = ranks == null ? new ArrayList<>() : new ArrayList<>(ranks);
        return page;
    }

    @Override
    public void loadPage(Integer offset, int pageSize, PageCallback<BaseData> callback) {
        // The request is subscribed on the io scheduler and no observeOn is set, so both callbacks
        // run there. That is why the LiveData fields are updated with postValue.
        disposables.add(requestPage(offset, pageSize)
                .subscribeOn(Schedulers.io())
                .subscribe(page -> {
                    // The first page carries the viewer's own entry and the title.
                    if (offset == 0) {
                        // Only offset 0 writes title and selfRank, so a reload that starts again
                        // at 0 replaces them, while later pages leave them as they are.
                        title = page.getTitle();
                        selfRank.postValue(page.getMyRank());
                    }
                    callback.onSuccess(page.getRanks());
                }, throwable -> {
                    loadError.postValue(throwable);
                    // The error goes to the observers of loadError and also to the pager, which
                    // handles the failed page itself.
                    callback.onError(throwable);
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing ends any page request still in flight, so its callbacks no longer reach a
        // cleared model.
        disposables.dispose();
    }
}
