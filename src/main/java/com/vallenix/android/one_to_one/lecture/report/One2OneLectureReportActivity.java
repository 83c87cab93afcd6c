/*
 * Shows a lecture's report. onCreate sets the title, hides the score panel and calls loadReport,
 * which fetches the report by lectureId and, only when the report has a user, shows the panel and
 * passes it the data. A report without a user leaves the panel hidden.
 */
package com.vallenix.android.one_to_one.lecture.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.report.data.O2OLectureReport;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ApiClient;

/**
 * The study report of a one-to-one lecture: scores with their changes, progress and study time.
 */
@Route("/one2one/lecture/{lectureId}/report")
public class One2OneLectureReportActivity extends BaseActivity {

    @PathVariable
    @RequestParam
    public long lectureId;

    public TitleBar titleBar;
    public One2OneLectureReportScorePanel scorePanel;

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_lecture_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        scorePanel = findViewById(R.id.score_panel);
        titleBar.setTitle("学习报告");
        // Hidden from the start so the panel only appears once bindReport has data.
        scorePanel.setVisibility(android.view.View.GONE);
        loadReport();
    }

    public final void loadReport() {
        ApiClient.getService().getLectureReport(lectureId)
                .subscribe(new RspObserver<O2OLectureReport>(this) {
                    @Override
                    public void onRspData(@NonNull O2OLectureReport data) {
                        if (data.getUser() == null) {
                            // With no user the panel stays hidden and bindReport is never called.
                            return;
                        }
                        scorePanel.setVisibility(android.view.View.VISIBLE);
                        scorePanel.bindReport(data);
                    }
                });
    }
}
