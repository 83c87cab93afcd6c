/*
 * Shows the learning plan of one lesson. onCreate looks up the views, sets a seven-column grid and
 * starts loadPlan, which fetches the lesson's reservation detail and hands its recommended plan to
 * bindPlan. bindPlan either shows a placeholder and hides the grid, or fills the grid with the
 * tasks and shows one task's title above it; tapping a task replaces that title.
 */
package com.vallenix.android.one_to_one.lecture.planintro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ReservationDetail;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiClient;
import unnamed.CollectionUtils2;
import unnamed.PlanTaskAdapter;

/**
 * The learning plan recommended for a lesson: its numbered tasks, seven to a row; picking a task
 * shows its title.
 */
@Route("/one2one/lesson/{lessonId}/plan/{planTemplateId}")
public class PlanIntroActivity extends BaseActivity {

    /**
     * Both the path and the request parameters can supply it; it is the id passed to
     * loadReservationDetail.
     */
    @PathVariable
    @RequestParam
    public long lessonId;

    @PathVariable
    @RequestParam
    public int planTemplateId;

    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public TextView taskTitleView;

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_plan_intro_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recycler_view);
        taskTitleView = findViewById(R.id.task_title);
        titleBar.setTitle("学习规划");
        // Seven items a row, so tasks 1 to 7 fill the first row and task 8 starts the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        // Called last, after the views are assigned, because bindPlan writes to them.
        loadPlan();
    }

    public final void loadPlan() {
        ApiClient.getService().loadReservationDetail(lessonId)
                .subscribe(new RspObserver<ReservationDetail>(this) {
                    @Override
                    public void onRspData(@NonNull ReservationDetail data) {
                        bindPlan(data.getRecommendPlan());
                    }
                });
    }

    public final void bindPlan(ReservationDetail.RecommendPlan plan) {
        // A null plan, or a null or empty task list, leads to the placeholder branch.
        List<PlanTask> tasks = plan != null ? plan.getLearningTasks() : null;
        if (CollectionUtils2.isEmpty(tasks)) {
            taskTitleView.setText("暂无学习规划");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // Set visible again because an earlier empty result may have hidden the grid.
        recyclerView.setVisibility(View.VISIBLE);
        PlanTask shown = tasks.get(0);
        // The first task with selected set wins: with tasks A, B and C and only B selected the
        // title is B's, and with none selected it is A's.
        for (PlanTask task : tasks) {
            if (task.isSelected()) {
                shown = task;
                break;
            }
        }
        taskTitleView.setText(shown.getTitle());
        // The adapter's callback only changes the title; the tasks' selected flags stay as they
        // came.
        recyclerView.setAdapter(new PlanTaskAdapter(tasks, task -> taskTitleView.setText(task.getTitle())));
    }
}
