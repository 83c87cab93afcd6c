/*
 * Loads one analysis lesson by the id in the route and shows it in a layout built in code. The
 * title bar takes the lesson's subject title, the state line lists the jam title and the teacher
 * name, and the task view, hidden until now, is bound to the whole detail. A failed request shows
 * a failure text, and a response without data shows a no-content message.
 */
package com.vallenix.android.gwy.mkjxk.analysis;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.analysis.view.item.TaskItemView;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.JamAnalysisApi;

/**
 * Landing page of one jam analysis lesson (VIP edition): the lesson's subject, its teacher and
 * the jam it analyses, then its video and exercise tasks and its reservation (TaskItemView).
 */
@Route({"/mkds/jamAnalysis/vip/{jamAnalysisLessonId}"})
public class JamAnalysisForVipActivity extends BaseActivity {

    @PathVariable
    public int jamAnalysisLessonId;

    public TitleBar titleBar;
    public TextView stateView;
    public TaskItemView taskItemView;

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
        taskItemView = new TaskItemView(this);
        // Hidden while loading; bindDetail is the only call that later gets the loaded detail into
        // it.
        taskItemView.setVisibility(View.GONE);
        root.addView(taskItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        JamAnalysisApi.getInstance().fetchLessonDetail(jamAnalysisLessonId).subscribe(new ApiObserverNew<BaseRsp<JamAnalysisLessonDetail>>(this) {
            @Override
            public void onData(BaseRsp<JamAnalysisLessonDetail> rsp) {
                showDetail(rsp.getData());
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                stateView.setText("加载失败");
            }
        });
    }

    public final void showDetail(JamAnalysisLessonDetail detail) {
        if (detail == null) {
            stateView.setText("暂无内容");
            return;
        }
        // Without a subject the title stays as set in onCreate.
        if (detail.subject != null) {
            titleBar.setTitle(detail.subject.title);
        }
        StringBuilder text = new StringBuilder();
        if (detail.jamInfo != null && detail.jamInfo.title != null) {
            text.append(detail.jamInfo.title);
        }
        if (detail.teacher != null && detail.teacher.name != null) {
            // A line break goes in only when the jam title came first: jam "A" with teacher "B"
            // gives "A\nB", and a teacher alone gives "B".
            text.append(text.length() > 0 ? "\n" : "").append(detail.teacher.name);
        }
        // With neither the jam title nor the teacher name, the state line becomes empty.
        stateView.setText(text.toString());
        taskItemView.bindDetail(detail);
    }
}
