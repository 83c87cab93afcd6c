/*
 * Analysis screen for prime manual exercises, reached through the route below. loadExercise runs
 * one chain on the io scheduler. It loads the exercise and fetches smart pen page areas only when
 * the sheet supports smart pen. It then loads the solution and finally the report, storing
 * exercise, paperSolution and exerciseReport in that order before bindData runs on the main
 * thread. Any failure in the chain shows a toast and closes the screen.
 */
package com.vallenix.android.essay.prime_manual.analysis;

import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SmartpenApi;
import unnamed.ExerciseReportApi;
import unnamed.ViewStateHelper;

@Route(value = {"/{tiCourse}/prime_manual/analysis"}, priority = 1)
public class PrimeManualAnalysisActivity extends EssayAnalysisActivity {
    // Stays null unless the sheet supports smart pen. When it is used, it is filled during
    // loadExercise before bindData is called.
    public List<PageAreaInfo> pageAreas;

    @Override
    public boolean supportsCorrection() {
        // Relies on exerciseReport holding the PrimeManualExerciseReport assigned in loadExercise;
        // any other type would throw ClassCastException.
        return ((PrimeManualExerciseReport) exerciseReport).isReviewed();
    }

    @Override
    public void loadExercise() {
        createExerciseObservable()
                .flatMap(exercise -> {
                    // A sheet with no features, or without smart pen support, skips the page area
                    // request and passes the exercise straight on.
                    if (exercise.sheet == null || exercise.sheet.features == null || !exercise.sheet.features.isSupportSmartPen()) {
                        return Observable.just(exercise);
                    }
                    return SmartpenApi.create(tiCourse).getPageAreas(exercise.sheet.id).map(pageAreaInfoRsp -> {
                        pageAreas = pageAreaInfoRsp.getDataWhenSuccess();
                        return exercise;
                    });
                })
                .flatMap(exercise -> {
                    this.exercise = exercise;
                    return createSolutionObservable(exercise);
                })
                .flatMap(paperSolution -> {
                    this.paperSolution = paperSolution;
                    return fetchReport();
                }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<PrimeManualExerciseReport>() {
                    @Override
                    public void onNext(PrimeManualExerciseReport exerciseReport) {
                        super.onNext(exerciseReport);
                        PrimeManualAnalysisActivity.this.exerciseReport = exerciseReport;
                        bindData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                        finish();
                    }
                });
    }

    public Observable<PrimeManualExerciseReport> fetchReport() {
        return ExerciseReportApi.getInstance().getPrimeManualReport(tiCourse, exerciseId);
    }
}
