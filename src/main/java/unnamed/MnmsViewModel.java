/*
 * Keeps the user's mock interview remark allowance in live data. refreshLimit loads it on an I/O
 * thread and sets a successful result on the main thread. onExerciseCreated lowers the shown count
 * at once and then asks for a reload. A loading flag keeps a second refresh from starting while
 * one is running.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * The user's remaining mock-interview remarks, loaded from the remark service and kept for the
 * screen.
 */
public class MnmsViewModel extends ViewModel {

    public final MutableLiveData<MnmsExerciseLimit> limitLiveData = new MutableLiveData<>();
    /**
     * Set when a request starts and cleared in the observer's onFinish; while it is true,
     * refreshLimit returns at once.
     */
    public boolean loading;

    public MutableLiveData<MnmsExerciseLimit> getLimitLiveData() {
        return limitLiveData;
    }

    public MnmsExerciseLimit getExerciseLimit() {
        return limitLiveData.getValue();
    }

    /** 0 until the limit has loaded. */
    public int getRemainingCount() {
        MnmsExerciseLimit limit = getExerciseLimit();
        return limit != null ? limit.interviewRemarkCount : 0;
    }

    public synchronized void refreshLimit() {
        if (loading) {
            return;
        }
        // Set before subscribing, so a call made before the reply arrives sees the request as
        // running.
        loading = true;
        RetrofitServiceCache.getDefault().getService(RemarkConfig.getServiceKey(), ExerciseRemarkService.class)
                .fetchMyBenefit()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<MnmsExerciseLimit>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loading = false;
                    }

                    @Override
                    public void onData(BaseRsp<MnmsExerciseLimit> rsp) {
                        // A failed reply, or one without data, leaves the last loaded value in
                        // place rather than clearing it.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            limitLiveData.setValue(rsp.getData());
                        }
                    }
                });
    }

    /** An exercise used one remark: the count is lowered at once, then reloaded. */
    public void onExerciseCreated() {
        MnmsExerciseLimit limit = getExerciseLimit();
        // Lowered only when a limit is loaded and above zero, so it never goes negative; for
        // example, 3 shows as 2 until the reload replaces it.
        if (limit != null && limit.interviewRemarkCount > 0) {
            limit.interviewRemarkCount--;
            limitLiveData.setValue(limit);
        }
        refreshLimit();
    }
}
