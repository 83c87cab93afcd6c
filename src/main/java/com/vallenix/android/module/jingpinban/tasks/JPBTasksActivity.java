/*
 * Hosts one of two fragments in R.id.container, chosen by the taskType path value:
 * JPBTasksFragment for types in JpbTaskTypes.TASK_LIST_TYPES, and JpbTaskStatisticsFragment
 * otherwise. Both get lectureId and taskType as arguments, under the keys they read back. The
 * activity also acts as JPBTasksListener for the list fragment, handling its status bar styling
 * and exit.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.JPBTasksListener;
import unnamed.JpbTaskTypes;
import unnamed.StatusBarUtils;

@Route(value = "/jingpinban/{lectureId}/tasks/{taskType}")
public class JPBTasksActivity extends BaseActivityResultActivity implements JPBTasksListener {

    @PathVariable
    public long lectureId;
    @PathVariable
    public int taskType;

    @Override
    public void setStatusBarLight(boolean light) {
        if (light) {
            StatusBarUtils.setLightStatusBar(getSelf().getWindow());
        } else {
            StatusBarUtils.setLightStatusIcons(getSelf().getWindow());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_tasks_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds a fragment. After recreation the fragment manager restores it,
        // but the listener is a plain field that is not restored, so it is set again below.
        if (savedInstanceState == null) {
            FbFragment fragment;
            if (JpbTaskTypes.TASK_LIST_TYPES.contains(taskType)) {
                JPBTasksFragment jpbTasksFragment = new JPBTasksFragment();
                jpbTasksFragment.setListener(this);
                fragment = jpbTasksFragment;
            } else {
                fragment = new JpbTaskStatisticsFragment();
            }
            Bundle args = new Bundle();
            args.putLong("lecture_id", lectureId);
            args.putInt("task_type", taskType);
            fragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, fragment);
            ft.commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof JPBTasksFragment) {
            ((JPBTasksFragment) getSupportFragmentManager().findFragmentById(R.id.container)).setListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result goes to super only when dispatchActivityResult returns false.
        if (!dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void exitPage() {
        // finishAfterTransition exists from Lollipop on; older versions just finish.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSelf().finishAfterTransition();
        } else {
            getSelf().finish();
        }
    }

    @Override
    public void applyTransparentStatusBar() {
        StatusBarUtils.setTransparent(getSelf().getWindow());
        StatusBarUtils.setStatusBarColor(getSelf().getWindow(), Color.TRANSPARENT);
    }
}
