/*
 * Holds the detail of one challenge for the UI. Construction starts a request through
 * ChallengeApi, whose BaseRsp is unwrapped on an io thread. The unwrapped detail is copied into
 * the two id fields and posted to challengeDetailSubject, while failures are posted to
 * errorSubject. The nested factory lets a ViewModelProvider build the model with a challenge id,
 * and onCleared disposes any request still pending.
 */
package unnamed;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.vallenix.android.module.jingpinban.common.ChallengeDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChallengeDetailViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<Throwable> errorSubject = new MutableLiveData<>();
    public MutableLiveData<ChallengeDetail> challengeDetailSubject = new MutableLiveData<>();

    /**
     * Both ids stay 0 until a detail arrives. primeChallengeId keeps its previous value when a
     * detail has no prime challenge.
     */
    public long primeChallengeId;
    public long primeLectureId;

    public ChallengeDetailViewModel(int challengeId) {
        loadChallengeDetail(challengeId);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }


    public long getPrimeChallengeId() {
        return primeChallengeId;
    }

    public MutableLiveData<ChallengeDetail> getChallengeDetailLiveData() {
        return challengeDetailSubject;
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorSubject;
    }

    public long getPrimeLectureId() {
        return primeLectureId;
    }

    public void loadChallengeDetail(int challengeId) {
        final Disposable disposable = ChallengeApi.getInstance().getChallengeDetail(challengeId)
                .map(BaseRsp::getDataWhenSuccess)
                .subscribeOn(Schedulers.io())
                .subscribe(challengeDetail -> {
                    primeLectureId = challengeDetail.getPrimeLectureId();
                    if (challengeDetail.getPrimeChallenge() != null) {
                        primeChallengeId = challengeDetail.getPrimeChallenge().getId();
                    }
                    // postValue is used rather than setValue because this callback runs on the io
                    // scheduler, not the main thread.
                    challengeDetailSubject.postValue(challengeDetail);
                }, errorSubject::postValue);
        // The request is tracked so that onCleared can cancel it if it is still running when the
        // model is discarded.
        disposables.add(disposable);
    }

    public static class ChallengeDetailViewModelFactory implements ViewModelProvider.Factory {

        public int challengeId;

        public ChallengeDetailViewModelFactory(int challengeId) {
            this.challengeId = challengeId;
        }

        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked: every call builds a ChallengeDetailViewModel
            // with the stored id.
            return (T) new ChallengeDetailViewModel(challengeId);
        }
    }
}
