/*
 * Routed page that shows only a title bar, titled with the my-awards string, over the shared text
 * layout; it reads no route data and loads nothing.
 */
package com.vallenix.android.module.vip.punchclock.award;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.router.annotation.Route;

/**
 * The award records of all punch-clock periods. Not in the first commit: shown as its title over an empty page.
 */
@Route({"/member/punch_clock/period_award_records"})
public class PeriodAwardRecordsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // Shared with the other punch-clock text pages, and supplies the title_bar id used in
        // onCreate.
        return R.layout.punch_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.punch_my_awards));
    }
}
