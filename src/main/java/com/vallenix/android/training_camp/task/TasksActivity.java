/*
 * Full-screen portrait screen that loads a class's task ladder through TasksViewModel and hands
 * rendering to TaskAchievementViewHelper. Route path values supply the course prefix and the
 * product and class ids, and the request parameter isGraduated is passed on to the view binder.
 */
package com.vallenix.android.training_camp.task;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ActivityTransitions;
import unnamed.TaskAchievementViewHelper;

@Route({"/{coursePrefix}/trainingCamp/task/{productId}/{classId}"})
public class TasksActivity extends BaseActivity {

    @PathVariable
    public String coursePrefix;
    @PathVariable
    public int productId;
    @PathVariable
    public int classId;

    @RequestParam
    public boolean isGraduated;

    public TasksViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.camp_task_view;
    }

    @Override
    public void finish() {
        // The exit animation helper runs right after super.finish, so every close path, including
        // the helper's callback below, leaves with it.
        super.finish();
        ActivityTransitions.exitUpDown(this);
    }

    @Override
    public int getWindowBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android O), where the request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A new view model is built on each creation, so the tasks are fetched again every time
        // the activity is created.
        viewModel = new TasksViewModel(coursePrefix, productId, classId);
        viewModel.loadTasks();
        ViewGroup taskWrapper = findViewById(R.id.container_root);
        TaskAchievementViewHelper.bindAchievementView(this, viewModel, taskWrapper,
                status -> {
                    finish();
                    return null;
        }, isGraduated);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
