/*
 * Holds which course and training the article training home shows and loads its data from
 * TrainingRepository as Rx streams that work on the io scheduler and deliver on the main thread.
 * loadDetail first resolves a training id, fetching the course's summaries when none is set, then
 * fetches that detail and stores it and its id in the shared fields. loadPlan reads
 * userTrainingId, so it should run after the id is set, either by the setter or by a finished
 * loadDetail.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.article_training.home.data.ArticleTrainingDetail;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingSummary;
import com.vallenix.android.module.article_training.home.plan.TrainingPlan;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * State of the article training home: which training of which course is open, its loaded detail
 * and the phase last moved to.
 */
public class TrainingViewModel extends ViewModel {

    /** Answered by loadDetail when the user has no training of the course. */
    public static final ArticleTrainingDetail EMPTY_DETAIL = new ArticleTrainingDetail();

    /**
     * Course prefix that loadDetail passes to loadSummaries when it has to look up the course's
     * trainings.
     */
    public String tiCourse;
    /**
     * -1 means no training chosen yet; loadDetail treats any value of 0 or less the same way.
     */
    public long userTrainingId = -1;
    public long phaseId;
    /**
     * Stays null until loadDetail emits a real detail, and is never replaced by EMPTY_DETAIL.
     */
    public ArticleTrainingDetail detail;

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void setUserTrainingId(long userTrainingId) {
        this.userTrainingId = userTrainingId;
    }

    public long getUserTrainingId() {
        return userTrainingId;
    }

    public void setPhaseId(long phaseId) {
        this.phaseId = phaseId;
    }

    public long getPhaseId() {
        return phaseId;
    }

    public ArticleTrainingDetail getDetail() {
        return detail;
    }

    /**
     * The course goes out as the tikuPrefix request parameter, and each response is unwrapped to
     * its data list.
     */
    public Observable<List<ArticleTrainingSummary>> loadSummaries(String tiCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("tikuPrefix", tiCourse);
        return TrainingRepository.api().listTrainings(params)
                .map(BaseRsp::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the requested training; without an id (-1) the selected one of the course's trainings,
     * else the one opened last, else the first. EMPTY_DETAIL when the course has none.
     */
    public Observable<ArticleTrainingDetail> loadDetail() {
        Observable<Long> id;
        if (userTrainingId > 0) {
            id = Observable.just(userTrainingId);
        } else {
            // loadSummaries delivers on the main thread, so the stream hops back to io before the
            // pick, which reads TrainingRecorder.
            id = loadSummaries(tiCourse).observeOn(Schedulers.io()).map(list -> {
                long last = TrainingRecorder.getLast();
                long picked = -1;
                for (ArticleTrainingSummary summary : list) {
                    if (summary.isSelected()) {
                        return summary.getId();
                    }
                    // With none selected, the first summary is taken until one matching the last
                    // opened id replaces it, and later ones do not. For ids 5, 7, 9 with last 7
                    // this gives 5, then 7, and 7 stays; with last 3 the result is 5, and an empty
                    // list gives -1.
                    if (summary.getId() == last || picked == -1) {
                        picked = summary.getId();
                    }
                }
                return picked;
            });
        }
        // An id of 0 or less skips the detail request and answers EMPTY_DETAIL.
        return id.flatMap(trainingId -> trainingId <= 0
                        ? Observable.just(EMPTY_DETAIL)
                        : TrainingRepository.api().getTrainingDetail(trainingId).map(BaseRsp::getData))
                .doOnNext(data -> {
                    // Identity check against the shared sentinel, so an empty answer keeps the
                    // previous detail and id. The write happens before delivery moves to the main
                    // thread.
                    if (data != EMPTY_DETAIL) {
                        detail = data;
                        userTrainingId = data.getId();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TrainingPlan> loadPlan() {
        return TrainingRepository.api().getTrainingSyllabus(userTrainingId)
                .map(BaseRsp::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
