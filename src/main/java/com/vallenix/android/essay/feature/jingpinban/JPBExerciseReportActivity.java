/*
 * Shows the standard shenlun report for a route carrying a numeric exerciseId and swaps only its
 * bottom bar for one button that opens the exercise's solution page through the router.
 */
package com.vallenix.android.essay.feature.jingpinban;

import android.view.ViewGroup;

import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;

@Route(value = { "/jingpinban/shenlun/report/{exerciseId:\\d+}" })
public class JPBExerciseReportActivity extends ShenlunReportActivity {
    @Override
    public void addSolutionBar(ShenlunExerciseReport report, ViewGroup reportContainer) {
        // Clearing the container first leaves exactly one bar even if this runs again.
        reportContainer.removeAllViews();
        SolutionBar bottomBar = new SolutionBar(reportContainer.getContext());
        bottomBar.bindButtons(null, "查看批改详情", null, view -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For exercise id 42 the path is "/shenlun/exercise/42/solution".
            builder.url(String.format("/%s/exercise/%s/solution", "shenlun", report.getExerciseId()));
            RouteRequest routeRequest = builder.build();
            Router.getInstance().open(this, routeRequest);
            // The click is passed to the analytics helper after navigation has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        reportContainer.addView(bottomBar);
    }

}
