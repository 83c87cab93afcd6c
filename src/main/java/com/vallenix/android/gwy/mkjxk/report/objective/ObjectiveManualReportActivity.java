package com.vallenix.android.gwy.mkjxk.report.objective;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportHome;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.JamAnalysisApi;

/**
 * Objective report of a jam analysis lesson, marked by the teacher: the first-level knowledge
 * point of the report and the user's against the average results.
 */
@Route({"/jam_analysis/objective_manual_report/{jamAnalysisLessonId}"})
public class ObjectiveManualReportActivity extends BaseActivity {

    @PathVariable
    public int jamAnalysisLessonId;
    @RequestParam
    public JamReportExtra jamReportExtra;

    public TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(jamReportExtra != null && jamReportExtra.jamName != null ? jamReportExtra.jamName : "模考报告");
        root.addView(titleBar);
        stateView = new TextView(this);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("加载中");
        root.addView(stateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        JamAnalysisApi.getInstance().fetchReportHome(jamAnalysisLessonId).subscribe(new ApiObserverNew<BaseRsp<AnalysisReportHome>>(this) {
            @Override
            public void onData(BaseRsp<AnalysisReportHome> rsp) {
                showReport(rsp.getData());
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                stateView.setText("加载失败");
            }
        });
    }

    public final void showReport(AnalysisReportHome home) {
        if (home == null || home.keypointLevel1 == null) {
            stateView.setText("暂无报告");
            return;
        }
        stateView.setText(String.format("%s\n我的正确率 %.1f%%  平均正确率 %.1f%%", home.keypointLevel1.keypointName,
                home.keypointLevel1.userAve, home.keypointLevel1.totalAve));
    }
}
