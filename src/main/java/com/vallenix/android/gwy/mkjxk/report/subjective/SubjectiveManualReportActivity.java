/*
 * Shows the summary of a manually graded subjective report and links to its detail page. The
 * report is fetched with the course, jamId and the exercise ID, then passed to the base page as a
 * ShenlunExerciseReport. addSolutionBar swaps in a single details button. isExercise decides
 * whether that button opens the exercise detail route with the exercise ID, or the jam detail
 * route with jamId and the report's paper ID. Both routes sit under the same tiCourse.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.essay.prime_manual.report.PrimeManualReportActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AndroidApiFactory;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * 人工报告
 */
@Route({"/{tiCourse}/jam_analysis/subjective_manual_report"})
public class SubjectiveManualReportActivity extends PrimeManualReportActivity {
    // Passes the manual report on as the report type the base page expects.
    public static ShenlunExerciseReport toExerciseReport(SubjectiveManualReport r) throws Exception {
        return r;
    }

    // Selects which of the two detail routes openDetailPage opens.
    @RequestParam
    public boolean isExercise;

    // Sent as the second argument of getExerciseReport and forwarded to the jam detail route.
    @RequestParam
    public int jamId;

    // Used to build the detail paths. fetchReport uses the course string the base class passes in
    // instead.
    @PathVariable
    public String tiCourse;

    @Override
    public void addSolutionBar(final ShenlunExerciseReport report, ViewGroup parent) {
        // Clearing first means repeated calls leave one bar rather than a stack of them.
        parent.removeAllViews();
        SolutionBar bar = new SolutionBar(parent.getContext());
        bar.bindButtons(null, "查看报告详情", null, v -> {
            // Navigation happens before the analytics helper records the click.
            openDetailPage(report);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        parent.addView(bar);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(String ticourse, long exerciseId) {
        return AndroidApiFactory.createApi().getExerciseReport(ticourse, jamId, exerciseId).map(SubjectiveManualReportActivity::toExerciseReport);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after base setup, so this title replaces any the base page applied.
        titleBar.setTitle(getString(R.string.mkds_analysis_report));
    }

    public final void openDetailPage(ExerciseReport report) {
        if (isExercise) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // Example: with tiCourse "xingce" this gives
            // /xingce/jam_analysis/manual_report/detail_exercise, which is
            // ReportDetailExerciseActivity's route.
            builder.path(String.format("/%s/jam_analysis/manual_report/detail_exercise", tiCourse));
            builder.param("exerciseId", report.getExerciseId());
            router.navigate(this, builder.build());
        } else {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path(String.format("/%s/jam_analysis/manual_report/detail_jam", tiCourse));
            builder.param("jamId", jamId);
            // ReportDetailJamActivity reads this into its paperId field, which drives the solution
            // fetch for non-shenlun courses.
            builder.param("paperId", report.getPaperId());
            router.navigate(this, builder.build());
        }
    }
}
