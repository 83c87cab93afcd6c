/*
 * Shows a finished mock interview's report as a list. onCreate wires the views and builds the
 * adapter, then loadReport fetches the report for tiCourse and userJamId and hands its report list
 * to the adapter. The loading view is shown when a request starts and is hidden only in onFinish.
 * The empty view is shown when the answer has no report or report list, or when the request fails.
 * The adapter must exist before loadReport runs, because the data callback writes into it.
 */
package com.vallenix.android.module.interview_jams.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.report.data.InterviewReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.InterviewJamApi;

/**
 * The report of a finished mock interview: score, abilities, speaking time, the exam video, the
 * analysis and the teacher's comment.
 */
@Route("/interview_mock/exam_report")
public class InterviewReportActivity extends BaseActivity {

    /**
     * tiCourse starts as an empty string, not null; userJamId picks the report, while jamId and
     * fromJingpinban are only passed on to the adapter.
     */
    @RequestParam
    public String tiCourse = "";
    @RequestParam
    public long userJamId;
    @RequestParam
    public int jamId;
    @RequestParam
    public boolean fromJingpinban;

    public RecyclerView recyclerView;
    public View loadingView;
    public TextView emptyView;
    public ReportListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_jams_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.report_list);
        loadingView = findViewById(R.id.report_loading);
        emptyView = findViewById(R.id.report_empty);
        findViewById(R.id.report_back).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportListAdapter(jamId, tiCourse, fromJingpinban);
        recyclerView.setAdapter(adapter);
        loadReport();
    }

    /**
     * Each call resets the screen to loading with the empty view hidden, so a retry does not keep
     * showing the empty state from an earlier failure.
     */
    public void loadReport() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        InterviewJamApi.getInstance().getReport(tiCourse, userJamId)
                .subscribe(new ApiObserverNew<BaseRsp<InterviewReport>>(this) {
                    @Override
                    public void onData(BaseRsp<InterviewReport> rsp) {
                        InterviewReport report = rsp.getData();
                        if (report == null || report.getReportList() == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter.setItems(report.getReportList());
                    }

                    @Override
                    public void handleError(Throwable t) {
                        // The base error handling runs first; the empty view is then shown so the
                        // screen does not stay blank after a failed request.
                        super.handleError(t);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }
}
