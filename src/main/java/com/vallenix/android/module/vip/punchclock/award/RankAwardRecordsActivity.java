/*
 * Routed page for one activity's rank awards. The path gives activityId, and a request parameter
 * gives a title that replaces the default my-awards title when present. Only the title bar is set,
 * on the shared text layout.
 */
package com.vallenix.android.module.vip.punchclock.award;

import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * The rank award records of one finished activity, titled with the activity title it is opened with. Not in the first commit: shown as its title over an empty page.
 */
@Route({"/member/punch_clock/rank_award_records/{activityId}"})
public class RankAwardRecordsActivity extends BaseActivity {
    @PathVariable
    public int activityId;
    // Optional; a missing or empty title falls back to the string resource in onCreate.
    @RequestParam
    public String title;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(TextUtils.isEmpty(title) ? getString(R.string.punch_my_awards) : title);
    }
}
