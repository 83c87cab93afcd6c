package com.vallenix.android.essay.feature.exercise.activity;

import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.Observable;

/**
 * 申论解析: the materials and questions of an exercise with their solutions, without a report.
 */
@Route(value = "/shenlun/solution", priority = 1)
public class EssaySolutionActivity extends EssayAnalysisActivity {

    @Override
    public Observable<ShenlunExerciseReport> createReportObservable() {
        ShenlunExerciseReport report = new ShenlunExerciseReport();
        report.setAnalyses(new QuestionAnalysis[0]);
        return Observable.just(report);
    }
}
