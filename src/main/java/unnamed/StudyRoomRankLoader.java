/*
 * Loads a study room's rank list as a single page on the io scheduler. It posts the user's own
 * rank, the has-data flag and any error to LiveData inherited from the base loader. The nested
 * factory lets a ViewModelProvider create the loader with its three ids.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRankList;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class StudyRoomRankLoader extends BasePagedLoader {

    public StudyRoomRankLoader(long caId, long teacherId, long sessionId) {
        super(caId, teacherId, sessionId);
    }

    @Override
    public void loadPage(final Integer page, final int pageSize, final PageCallback<BaseData> callback) {
        // The request carries only roomId and the current params, so one response holds the whole
        // list. page only drives the empty-state handling below.
        Disposable doFetchPage = RankApis.getService().getStudyRoomRanks(roomId, RequestParams.current()).map((BaseRsp<StudyRoomRankList> rsp) -> {
            // 发布我的排名，并返回排名列表
            if(rsp.getDataWhenSuccess() == null) {
                // A response without data clears the posted rank and passes on an empty list, so
                // it reaches subscribers as an empty result, not as an error.
                myRank.postValue(null);
                return new ArrayList<BaseData>();
            }
            // The own rank is read through getData, while the list is read through
            // getDataWhenSuccess. This line runs only after getDataWhenSuccess was found non-null.
            myRank.postValue(rsp.getData().getMyRank());
            return new ArrayList<BaseData>(rsp.getDataWhenSuccess().getRanks());
        }).subscribeOn(Schedulers.io()).subscribe((List<BaseData> data) -> {
            // No observeOn is applied, so these callbacks run on an io thread. That is why the
            // LiveData values are set with postValue. Only page 0 updates hasData, and an empty
            // first page turns data into null.
            if (page == 0) {
                if (data.size() == 0) {
                    hasData.postValue(false);
                    data = null;
                } else {
                    hasData.postValue(true);
                }
            }
            // 不足一页时没有更多数据
            if (data == null || data.size() < pageSize) {
                hasMore = false;
            }
            // The whole list arrives in one response, so there is never a next page.
            hasMore = false;
            // A fresh list is always passed, so callback.onSuccess never receives null, even when
            // data was set to null above.
            final List<BaseData> baseData = new ArrayList<>();
            if (data != null) {
                baseData.addAll(data);
            }
            callback.onSuccess(baseData);
        }, (Throwable throwable) -> {
            // An error is sent both to the loadError LiveData and to the page callback.
            loadError.postValue(throwable);
            callback.onError(throwable);
        });
        // The subscription goes into the shared disposables container, so it can be disposed along
        // with the loader's other requests.
        disposables.add(doFetchPage);
    }

    @Override
    public void loadById(long sessionId, @NonNull MutableLiveData<BaseData> liveValue) {
    }

    public static class StudyRoomRankLoaderFactory implements ViewModelProvider.Factory {
        public long caId;
        public final long teacherId;
        public final long sessionId;

        public StudyRoomRankLoaderFactory(long caId, long teacherId, long sessionId) {
            this.caId = caId;
            this.teacherId = teacherId;
            this.sessionId = sessionId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            // Unchecked cast: a StudyRoomRankLoader is returned whatever class is requested, so
            // this factory must only be asked for that type.
            return (T) new StudyRoomRankLoader(caId, teacherId, sessionId);
        }
    }
}
