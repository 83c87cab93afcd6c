/*
 * Routed page for one activity's punch history. The path fills activityId, but onCreate only puts
 * the history title on the title bar of the shared text layout and loads no records.
 */
package com.vallenix.android.module.vip.punchclock.punchhistory;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * The past punch-in tasks of one activity. Not in the first commit: shown as its title over an empty page.
 */
@Route({"/member/punch_clock/punch_history/{activityId}"})
public class PunchHistoryActivity extends BaseActivity {
    @PathVariable
    public int activityId;

    @Override
    public int getLayoutResId() {
        // Same text layout as the award pages; it supplies the title_bar id looked up in onCreate.
        return R.layout.punch_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.punch_history_activity));
    }
}
