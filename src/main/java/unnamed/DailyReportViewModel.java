/*
 * Holds one user's daily report for the UI. Construction immediately requests the report from
 * RankApis and publishes either the data or the error through two LiveData fields. The request
 * runs on the RxJava io scheduler, so results are delivered with postValue. Its Disposable is kept
 * in a CompositeDisposable that onCleared disposes. The nested factory carries the constructor
 * arguments so a ViewModelProvider can build the instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DailyReportViewModel extends ViewModel {

    public long userId;
    public CompositeDisposable disposables;
    public MutableLiveData<UserDailyReport> reportLiveData;
    public MutableLiveData<Throwable> errorLiveData;

    public DailyReportViewModel(long userId, final long dailyTaskId, final long date) {
        this.userId = userId;
        long reportDate = date;
        // A date of 0 means none was given, so the current time in milliseconds is used instead.
        if (date == 0) {
            reportDate = System.currentTimeMillis();
        }
        disposables = new CompositeDisposable();
        reportLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        // Loading starts from the constructor, so both LiveData fields and the disposable
        // container must already exist at this point.
        loadReport(reportDate);
    }

    @Override
    public void onCleared() {
        // Disposing cancels a request still in flight, so it no longer posts to the LiveData after
        // the view model is cleared.
        disposables.dispose();
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<UserDailyReport> getReportLiveData() {
        return reportLiveData;
    }

    public void loadReport(long date) {
        // An exception thrown by the getDataWhenSuccess mapping goes to the error consumer, just
        // as a failed request does.
        Disposable disposable = RankApis.getApi().getDailyReport(date, userId)
                .map(BaseRsp::getDataWhenSuccess)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        rsp -> reportLiveData.postValue(rsp),
                        err -> errorLiveData.postValue(err));
        disposables.add(disposable);
    }

    public static class DailyReportViewModelFactory implements ViewModelProvider.Factory {

        public long userId;
        public final long dailyTaskId;
        public final long reportDay;

        public DailyReportViewModelFactory(long userId, final long dailyTaskId, final long date) {
            this.userId = userId;
            this.dailyTaskId = dailyTaskId;
            this.reportDay = date;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets a DailyReportViewModel; modelClass is not consulted
            // before the unchecked cast.
            return (T) new DailyReportViewModel(userId, dailyTaskId, reportDay);
        }
    }

}
