/*
 * Loads a manually reviewed shenlun exercise, its paper solution and its manual report in one
 * chain, then binds the analysis view; if any step fails, the screen shows a toast and closes.
 */
package com.vallenix.android.essay.feature.manual;

import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.essay.feature.manual.data.ManualExerciseReport;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.router.annotation.Route;

import unnamed.ApiSubscriber;
import unnamed.ExerciseReportApi;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewStateHelper;

@Route(value = "/shenlun/manual/analysis", priority = 1)
public class EssayManualAnalysisActivity extends EssayAnalysisActivity {
    public Observable<ManualExerciseReport> requestReport() {
        return ExerciseReportApi.getInstance().getManualReport(exerciseId, 360, 360);
    }
    
    @Override
    public boolean supportsCorrection() {
        // Relies on exerciseReport holding the ManualExerciseReport stored in loadExercise;
        // correction is offered only once that report is marked reviewed.
        return ((ManualExerciseReport) exerciseReport).isReviewed();
    }

    @Override
    public void loadExercise() {
        // Each flatMap stores its result on the activity before the next request starts, so
        // exercise and paperSolution are both set by the time the report arrives and bindData runs
        // on the main thread.
        createExerciseObservable().flatMap(exercise -> {
            this.exercise = exercise;
            return createSolutionObservable(exercise);
        }).flatMap(paperSolution -> {
            this.paperSolution = paperSolution;
            return requestReport();
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiSubscriber<ManualExerciseReport>() {
            @Override
            public void onNext(ManualExerciseReport manualExerciseReport) {
                super.onNext(manualExerciseReport);
                exerciseReport = manualExerciseReport;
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
}
