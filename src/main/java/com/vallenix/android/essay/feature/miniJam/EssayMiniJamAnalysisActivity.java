/*
 * Loads the mini mock exam analysis report. It builds request parameters from the inherited
 * exercise id and an optional token, then issues a blocking report request wrapped in an
 * Observable.
 */
package com.vallenix.android.essay.feature.miniJam;

import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.Route;

import unnamed.BlockingApiClient;
import unnamed.ExerciseReportApi;
import io.reactivex.Observable;
import unnamed.RequestParams;
import unnamed.StringUtils2;

@Route(value = {"/shenlun/minijam/analysis"}, priority = 1)
public class EssayMiniJamAnalysisActivity extends EssayAnalysisActivity {

    @Override
    public Observable<ShenlunExerciseReport> createReportObservable() {
        final RequestParams requestParams = new RequestParams();
        // fullStatus is always sent as 1; paramToken is added only when the inherited token is
        // non-empty.
        requestParams.addParam("fullStatus", 1);

        if (!StringUtils2.isEmpty(token)) {
            requestParams.addParam("paramToken", token);
        }

        // The blocking request is placed in a lambda handed to BlockingApiClient.create rather
        // than called directly here.
        return BlockingApiClient.create(() -> BlockingApiClient.request(ExerciseReportApi.reportUrl(exerciseId), requestParams,
                ShenlunExerciseReport.class, false));
    }
}
