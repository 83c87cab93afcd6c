/*
 * Shows a lecture's home screen with two tabs. The exercise tab routes to the lecture's exercise
 * list and passes the whole Lecture. The history tab routes to the exercise history and passes
 * only lectureId. All of the work happens in onCreate, which reads the route fields and the bound
 * views, so both must be set before its body runs. Without a lecture the screen only finishes.
 */
package com.vallenix.android.smallClass.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smallClass.HomeTabView;
import com.vallenix.android.smallClass.R;

import unnamed.ExerciseRouter;

/**
 * Home of a small-class lecture: entries to the lecture's pending exercises and to the exercise
 * history.
 */
@Route("/{kePrefix}/lecture/{lectureId}/smallclass/home")
public class HomeActivity extends BaseActivity {

    /**
     * Required: when it is null, onCreate finishes the screen.
     */
    @RequestParam
    public Lecture lecture;

    /**
     * Named after the {kePrefix} segment of the route pattern, and passed on to both exercise
     * routes.
     */
    @PathVariable
    public String kePrefix;

    /**
     * Named after the {lectureId} segment of the route. Only the history route uses it; the
     * exercise route takes the Lecture instead.
     */
    @PathVariable
    public long lectureId;

    @BindView(R.id.smallclass_titlebar)
    public TitleBar titleBar;

    @BindView(R.id.smallclass_home_exercise_tab)
    public HomeTabView exerciseTab;

    @BindView(R.id.smallclass_home_history_tab)
    public HomeTabView historyTab;

    @Override
    public int getLayoutResId() {
        return R.layout.smallclass_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes after super.onCreate, so nothing below dereferences a null lecture. The
        // early return also leaves both tabs without click listeners.
        if (lecture == null) {
            showIllegalCallAndFinish();
            return;
        }
        titleBar.setTitle(lecture.getTitle());
        exerciseTab.iconView.setImageResource(R.drawable.smallclass_edit_blue);
        exerciseTab.titleView.setText("课程练习");
        exerciseTab.setOnClickListener(v -> ExerciseRouter.openExerciseList(this, kePrefix, lecture));
        historyTab.iconView.setImageResource(R.drawable.smallclass_shenlun);
        historyTab.titleView.setText("练习记录");
        // Only the history tab hides its remind icon; the exercise tab keeps whatever the layout
        // sets.
        historyTab.remindIconView.setVisibility(View.GONE);
        historyTab.setOnClickListener(v -> ExerciseRouter.openExerciseHistory(this, kePrefix, lectureId));
    }
}
