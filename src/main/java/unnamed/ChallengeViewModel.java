/*
 * A ViewModel that starts loading one challenge detail as soon as it is built. The outcome goes to
 * one of two LiveData: the detail on success, the Throwable on failure. Factory exists so
 * ViewModelProvider can pass userChallengeId into the constructor. getLectureId and getRankId read
 * the latest loaded detail and return 0 before it arrives.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.jingpinban.common.ChallengeDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

/**
 * Holds one 精品班 challenge: its detail, or the error of the last load.
 */
public class ChallengeViewModel extends ViewModel {
    public final MutableLiveData<ChallengeDetail> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public final int userChallengeId;

    public ChallengeViewModel(int userChallengeId) {
        this.userChallengeId = userChallengeId;
        // Loading starts in the constructor, so an observer attached later still receives the
        // value the LiveData holds.
        refresh(userChallengeId);
    }

    public MutableLiveData<ChallengeDetail> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * Uses its argument rather than the field, so it can load a different challenge into the same
     * LiveData.
     */
    public void refresh(int userChallengeId) {
        ChallengeApi.getInstance().getChallengeDetail(userChallengeId)
                .subscribe(new ApiObserverNew<BaseRsp<ChallengeDetail>>() {
                    @Override
                    public void onData(BaseRsp<ChallengeDetail> rsp) {
                        // setValue must be called on the main thread, so the observable has to
                        // deliver there. A success does not clear errorLiveData, so an earlier
                        // error stays as its value.
                        detailLiveData.setValue(rsp.getData());
                    }

                    @Override
                    public void handleError(Throwable e) {
                        errorLiveData.setValue(e);
                    }
                });
    }

    /** The 精品班 lecture the challenge belongs to, 0 until the detail is loaded. */
    public int getLectureId() {
        ChallengeDetail detail = detailLiveData.getValue();
        return detail == null ? 0 : detail.getPrimeLectureId();
    }

    /** The ranking of the challenge, 0 until the detail is loaded. */
    public long getRankId() {
        ChallengeDetail detail = detailLiveData.getValue();
        return detail == null || detail.getPrimeChallenge() == null ? 0 : detail.getPrimeChallenge().getId();
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final int userChallengeId;

        public Factory(int userChallengeId) {
            this.userChallengeId = userChallengeId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // cast only checks the type at run time. Asking this factory for any other ViewModel
            // class throws ClassCastException.
            return modelClass.cast(new ChallengeViewModel(userChallengeId));
        }
    }
}
