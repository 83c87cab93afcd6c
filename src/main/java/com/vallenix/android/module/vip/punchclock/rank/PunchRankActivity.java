/*
 * Hosts the ranking list of one punch-in activity: the router supplies activityId from the path
 * and taskId from the query, and onCreate sets the title and, on a fresh start only, places a
 * PunchRankFragment built from both ids into the container.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * The punch-in ranking of one activity; the list itself is PunchRankFragment.
 */
@Route({"/member/punch_clock/punch_rank/{activityId}"})
public class PunchRankActivity extends BaseActivity {
    @PathVariable
    public int activityId;
    @RequestParam
    public int taskId;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_fragment_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.punch_rank));
        // After a re-creation the fragment manager restores the earlier fragment itself, so
        // replacing it again here would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, PunchRankFragment.newInstance(activityId, taskId))
                    .commitAllowingStateLoss();
        }
    }
}
