/*
 * A ViewModel holding two maps filled from the article training API. Phase details are fetched on
 * every request and stored, while task details are served from the map unless a refresh is asked
 * for. Each network call runs on the io scheduler and delivers on the main thread.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Phase and task details of the open training, shared by the phase pages of one screen. Details
 * are kept once loaded; a refresh asks the server again.
 */
public class TrainingRepository extends ViewModel {

    public final Map<Long, TrainingPhaseDetail> phaseDetails = new HashMap<>();
    /**
     * Lives as long as the ViewModel, so pages sharing the ViewModel share these entries.
     */
    public final Map<Long, TrainingTaskDetail> taskDetails = new HashMap<>();

    public static ArticleTrainingApi api() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", ArticleTrainingApi.class);
    }

    public Observable<TrainingPhaseDetail> getPhaseDetail(long phaseId) {
        // Phase details carry task states that change as the user works, so they are always
        // fetched.
        return api().getTrainingPhase(phaseId)
                .map(BaseRsp::getData)
                .doOnNext(detail -> phaseDetails.put(phaseId, detail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TrainingTaskDetail> getTaskDetail(long taskId) {
        return refreshTaskDetail(taskId, false);
    }

    public Observable<TrainingTaskDetail> refreshTaskDetail(long taskId, boolean refresh) {
        TrainingTaskDetail cached = taskDetails.get(taskId);
        // A cached task is emitted at once on the calling thread, with no network call.
        if (!refresh && cached != null) {
            return Observable.just(cached);
        }
        // doOnNext sits before the scheduler switch, so the map is updated as soon as the response
        // arrives, before subscribers on the main thread see it.
        return api().getTrainingTask(taskId)
                .map(BaseRsp::getData)
                .doOnNext(detail -> taskDetails.put(taskId, detail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
