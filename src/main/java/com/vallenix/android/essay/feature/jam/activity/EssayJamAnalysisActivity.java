/*
 * The mock-exam version of the essay analysis screen. loadExercise chains five requests in order:
 * the global version, the jam fetched with that version's jamVersion, and then the paper solution,
 * report and user answers for the jam's id. Each result is stored in a field as it arrives. The
 * final answer list becomes an Exercise keyed by question id, and bindData is called on the main
 * thread; any error shows a toast and closes the screen. The stored jam and globalVersion also
 * gate the PDF download.
 */
package com.vallenix.android.essay.feature.jam.activity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.essay.feature.jam.data.Jam;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.CollectionUtils;
import unnamed.MkdsApiFactory;
import unnamed.JamApis;
import unnamed.PdfDownloader;
import unnamed.ViewStateHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

@Route(priority = 1, value = {"/{tiCourse:(shenlun|zhyynl)}/analysis/mkds"})
public class EssayJamAnalysisActivity extends EssayAnalysisActivity {

    // Filled from the route request; hasExerciseId treats zero or a negative value as absent.
    @RequestParam
    public long jamId;

    public Jam jam;

    public GlobalVersion globalVersion;

    @Override
    public void loadExercise() {
        // 依次加载全局版本、模考、解析、报告和用户作答
        fetchGlobalVersion().flatMap(version -> {
            globalVersion = version;
            if (globalVersion == null) Observable.just(null);
            return fetchJam(jamId, version.jamVersion);
        }).flatMap(res -> {
            jam = res;
            if(jam == null || globalVersion == null){
                return Observable.just(null);
            }
            return fetchPaperSolution(jam.getId(), globalVersion.getDataVersion());
        }).flatMap(solution -> {
            paperSolution = solution;
            return fetchReport(jam.getId());
        }).flatMap(report -> {
            exerciseReport = report;
            return fetchUserAnswers(jam.getId());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<UserAnswer>>() {
            @Override
            public void onNext(List<UserAnswer> userAnswers) {
                super.onNext(userAnswers);
                // A null or empty answer list gives an empty map, so bindData still runs, just
                // with no answers.
                HashMap<Long, UserAnswer> answerHashMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(userAnswers)){
                    for (UserAnswer userAnswer : userAnswers) {
                        // The question id is widened to long for the map key. If a question id
                        // repeats, the last answer in the list is kept.
                        answerHashMap.put((long)userAnswer.getQuestionId(),userAnswer);
                    }
                }
                exercise = new Exercise();
                // The exercise id is the jamId from the route, not the id returned in the jam
                // response.
                exercise.setId(jamId);
                exercise.setUserAnswers(answerHashMap);
                bindData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure anywhere in the chain arrives here, so this one toast and finish cover
                // all five requests.
                ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                finish();
            }
        });
    }

    @Override
    public boolean hasExerciseId() {
        return jamId > 0;
    }

    @Override
    public boolean isManualMode() {
        return true;
    }

    // Each fetch helper unwraps the response's data; this one sends tiCourse along with the id and
    // the given second value.
    public Observable<Jam> fetchJam(long mkdsId, long createTime) {
        return JamApis.getInstance()
                .getJam(tiCourse, mkdsId, createTime)
                .flatMap(res -> Observable.just(res.getData()));
    }

    // Unlike the other fetches, this request does not pass tiCourse.
    public Observable<PaperSolution> fetchPaperSolution(long paperId, long dataVersion) {
        return JamApis.getInstance()
                .getSolution(paperId, dataVersion)
                .flatMap(res -> Observable.just(res.getData()));
    }

    public Observable<ShenlunExerciseReport> fetchReport(long mkdsId) {
        return JamApis.getInstance()
                .getReport(tiCourse, mkdsId)
                .flatMap(res -> Observable.just(res.getData()));
    }

    public Observable<List<UserAnswer>> fetchUserAnswers(long mkdsId) {
        return JamApis.getInstance()
                .getUserAnswers(tiCourse, mkdsId)
                .flatMap(res -> Observable.just(res.getData()));
    }


    // Returns the api's observable directly, with no data unwrapping step.
    public Observable<GlobalVersion> fetchGlobalVersion() {
        return MkdsApiFactory.createApi(tiCourse).getGlobalVersion();
    }


    @Override
    public void onDownloadClick() {
        // Both values are set by loadExercise, so a tap does nothing until the jam and the version
        // have loaded.
        if(jam != null && globalVersion != null)
        {
            // The PDF request is built from tiCourse, the jam id, the global dataVersion and the
            // jam's subject.
            PdfDownloader.download(this, PdfInfo.MkdsPdfInfo.createMkdsSolution(tiCourse,jam.getId(),0,globalVersion.dataVersion,jam.getSubject()));
        }
    }
}
