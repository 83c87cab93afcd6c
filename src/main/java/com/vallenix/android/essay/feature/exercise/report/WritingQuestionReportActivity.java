/*
 * Report screen for writing exercises that reuses the essay report activity, supplying its own
 * report loader and a single solution-bar button. fetchReport loads the report through the API and
 * re-parses it as a ShenlunExerciseReport; addSolutionBar installs one button that routes to the
 * exercise's solution page, using the tiCourse taken from the route path.
 */
package com.vallenix.android.essay.feature.exercise.report;

import android.view.ViewGroup;

import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MiniJamApi2;
import unnamed.JsonUtils2;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * tiCourse and exerciseId are both path segments of this route; tiCourse is injected into the
 * field below.
 */
@Route({"/{tiCourse}/exercise/{exerciseId}/report/writing"})
public class WritingQuestionReportActivity extends ShenlunReportActivity {

    @PathVariable
    public String tiCourse;

    @Override
    public void addSolutionBar(ShenlunExerciseReport report, ViewGroup solutionBarContainer) {
        // Cleared first so repeated calls leave exactly one solution bar.
        solutionBarContainer.removeAllViews();

        SolutionBar solutionBar = new SolutionBar(solutionBarContainer.getContext());
        // Only the middle label is given, with null for the other two; its click opens the
        // correction details.
        solutionBar.bindButtons(null, "查看批改详情", null,
                v -> {
                        long exerciseId = report.getExerciseId();
                        // For tiCourse "shenlun" and exerciseId 42 the target is
                        // "/shenlun/exercise/42/solution".
                        Router.getInstance().route(getSelf(), new RouteRequest.RouteRequestBuilder().url(String.format(
                                        "/%s/exercise/%s/solution", tiCourse, exerciseId))
                                                .build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        solutionBarContainer.addView(solutionBar);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String tiCourse, long exerciseId) {
        // The response is serialised back to JSON and parsed again, converting whatever type the
        // API returns into the report model.
        return MiniJamApi2.get().getExerciseReport(tiCourse, exerciseId, null)
                .map(json -> {
                    return JsonUtils2.fromJson(JsonUtils2.toJson(json), ShenlunExerciseReport.class);
                });
    }
}
