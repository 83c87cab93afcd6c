/*
 * Pages a user's daily reports into a PagedViewModel. loadPage fetches one slice from RankListApi
 * on an IO thread and hands the rows to the page callback. getNextKey then advances the key by the
 * number of rows received, so the key acts as an item offset starting at 0. The first request also
 * reports through hasData whether any rows exist, and failures go to error. onCleared disposes the
 * request still held.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

import com.vallenix.android.module.jingpinban.rank.RankListApi;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class DailyReportDataSource extends PagedViewModel<UserDailyReport, Integer> {

    public final long userId;
    public MutableLiveData<Boolean> hasData;
    /**
     * Holds only the most recent request; each loadPage call overwrites it.
     */
    public Disposable disposable;
    public final MutableLiveData<Throwable> error;

    public DailyReportDataSource(long userId) {
        this.userId = userId;
        this.hasData = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
    }


    @Override
    public void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public void loadPage(Integer page, int pageSize, PageCallback<UserDailyReport> callback) {
        // Null data in the response becomes an empty list, so the subscriber always gets a list.
        // LiveData is updated with postValue because the subscriber runs on the IO scheduler
        // rather than the main thread.
        disposable = RankListApi.getApi().getUserDailyReports(userId, page, pageSize)
                .map((BaseRsp<List<UserDailyReport>> listRsp) -> {
                    if (listRsp.getDataWhenSuccess() == null) {
                        return new ArrayList<UserDailyReport>();
                    }
                    return listRsp.getDataWhenSuccess();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(rows -> {
                    // Only the first key sets hasData; an empty first result is passed to the
                    // callback as null rather than as an empty list.
                    if (page == 0) {
                        if (rows.size() == 0) {
                            rows = null;
                            hasData.postValue(false);
                        } else {
                            hasData.postValue(true);
                        }

                    }
                    callback.onSuccess(rows);
                }, error::postValue);

    }

    @Override
    public Integer getNextKey(Integer nextKey, List<UserDailyReport> rows) {
        // Example: key 0 with 20 rows gives 20; a null or empty result leaves the key unchanged.
        return nextKey + (rows == null ? 0 : rows.size());
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    public MutableLiveData<Boolean> getHasData() {
        return hasData;
    }

    public static class Factory implements ViewModelProvider.Factory {

        public long userId;

        public Factory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a DailyReportDataSource for the stored userId,
            // through an unchecked cast.
            return (T) new DailyReportDataSource(userId);
        }
    }
}
