/*
 * Shows the teacher-marked objective report of one jam analysis lesson. onCreate sets the title
 * and back button, then asks JamAnalysisApi for the report home of jamAnalysisLessonId. showReport
 * swaps the status text for a summary view and, when second-level key points exist, a key point
 * view, both inflated into reportContainer. Failure and empty results leave the status text in
 * place with a message.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportHome;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.JamAnalysisApi;

/**
 * Objective report of a jam analysis lesson, marked by the teacher: the data summary of the
 * first-level knowledge point (ReportSubSummaryView) and a card per second-level one
 * (ReportSubKeypointView).
 */
@Route({"/jam_analysis/objective_manual_report/{jamAnalysisLessonId}"})
public class ObjectiveManualReportActivity extends BaseActivity {

    // Taken from the {jamAnalysisLessonId} segment of the route.
    @PathVariable
    public int jamAnalysisLessonId;
    @RequestParam
    public JamReportExtra jamReportExtra;

    public TextView stateView;
    public ViewGroup reportContainer;
    public ReportSubSummaryView summaryView;
    public ReportSubKeypointView keypointView;

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_objective_manual_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(jamReportExtra != null && jamReportExtra.jamName != null ? jamReportExtra.jamName : "模考报告");
        findViewById(R.id.back_in_tab).setOnClickListener(v -> onBackPressed());
        stateView = findViewById(R.id.status);
        reportContainer = findViewById(R.id.report_container);

        JamAnalysisApi.getInstance().fetchReportHome(jamAnalysisLessonId).subscribe(new ApiObserverNew<BaseRsp<AnalysisReportHome>>(this) {
            @Override
            public void onData(BaseRsp<AnalysisReportHome> rsp) {
                // getData may be null; showReport handles that as an empty report.
                showReport(rsp.getData());
            }

            @Override
            public void handleError(Throwable e) {
                // The base handler runs first, then the status line shows the failure text.
                super.handleError(e);
                stateView.setText("加载失败");
            }
        });
    }

    // Nothing in the report home gives its paper and sheet (the full summary page's) or the
    // level-1 key point list of the detail page.
    public final void showReport(AnalysisReportHome home) {
        // With no home or no first-level key point there is nothing to summarise, so the status
        // text stays and reads as an empty report.
        if (home == null || home.keypointLevel1 == null) {
            stateView.setText("暂无报告");
            return;
        }
        // The status view is removed only on success, so the failure and empty messages stay
        // visible in their cases.
        reportContainer.removeView(stateView);
        summaryView = new ReportSubSummaryView(this, reportContainer);
        summaryView.bindData(home, 0, 0);
        // Without second-level key points no card view is made and keypointView stays null.
        if (home.keyPointLevel2s != null) {
            keypointView = new ReportSubKeypointView(this, reportContainer);
            keypointView.bindData(jamAnalysisLessonId, null, home, jamReportExtra);
        }
    }
}
