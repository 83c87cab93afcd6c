/*
 * Shows jam analyses in a layout built in code: the title bar, a state line and a list area. Which
 * request runs depends on the route: one with an analysis id loads that analysis, and one without
 * it loads the course's list. Errors keep the title and show a failure text; an empty or null
 * result shows a message saying there is none. Tapping a listed analysis opens it through
 * JamExerciseRouter with the course and that analysis's id.
 */
package com.vallenix.android.gwy.mkjxk.analysis;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.JamAnalysisApi;
import unnamed.JamExerciseRouter;

/**
 * Landing page of the jam analysis (common edition): the user's analyses of a course, or the one
 * analysis the route names; picking one of the list opens it on this page.
 */
@Route(value = {"/{tiCourse}/mkds/jamAnalysis", "/mkds/jamAnalysis/{jamAnalysisId:\\d+}"}, priority = 1)
public class JamAnalysisForCommonActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    // Stays 0 on the course route, which selects the list request below.
    @PathVariable
    public int jamAnalysisId;

    public TitleBar titleBar;
    public LinearLayout contentView;
    // One line that shows loading, failure, the empty message or the heading, depending on the
    // outcome.
    public TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setTitle("模考诊断");
        root.addView(titleBar);
        stateView = new TextView(this);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("加载中");
        root.addView(stateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView);
        setContentView(root);

        // Example: "/mkds/jamAnalysis/42" loads analysis 42, and "/xingce/mkds/jamAnalysis" lists
        // the analyses of that course.
        if (jamAnalysisId > 0) {
            JamAnalysisApi.getInstance().fetchJamAnalysisDetail(jamAnalysisId).subscribe(new ApiObserverNew<BaseRsp<JamAnalysis>>(this) {
                @Override
                public void onData(BaseRsp<JamAnalysis> rsp) {
                    showAnalysis(rsp.getData());
                }

                @Override
                public void handleError(Throwable e) {
                    // The base observer's error handling runs first; the state line is set only
                    // after it.
                    super.handleError(e);
                    stateView.setText("加载失败");
                }
            });
        } else {
            JamAnalysisApi.getInstance().fetchJamAnalysis(tiCourse).subscribe(new ApiObserverNew<BaseRsp<List<JamAnalysis>>>(this) {
                @Override
                public void onData(BaseRsp<List<JamAnalysis>> rsp) {
                    showList(rsp.getData());
                }

                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    stateView.setText("加载失败");
                }
            });
        }
    }

    public final void showAnalysis(JamAnalysis analysis) {
        // A successful response without data shows the same text as an empty list.
        if (analysis == null) {
            stateView.setText("暂无模考诊断");
            return;
        }
        titleBar.setTitle(analysis.title);
        stateView.setText(analysis.title);
    }

    public final void showList(List<JamAnalysis> analyses) {
        // Cleared first, so repeated calls never stack duplicate rows.
        contentView.removeAllViews();
        if (analyses == null || analyses.isEmpty()) {
            stateView.setText("暂无模考诊断");
            return;
        }
        stateView.setText("我的模考诊断");
        for (JamAnalysis analysis : analyses) {
            TextView item = new TextView(this);
            item.setText(analysis.title);
            // Each row captures its own analysis, so every tap opens the id of the row tapped.
            item.setOnClickListener(v -> JamExerciseRouter.openJamAnalysis(this, tiCourse, analysis.id));
            contentView.addView(item);
        }
    }
}
