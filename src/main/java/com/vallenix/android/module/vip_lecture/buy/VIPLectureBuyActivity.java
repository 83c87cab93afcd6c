package com.vallenix.android.module.vip_lecture.buy;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * The sales page of the lecture for a course. Not in the first commit: shown as its title over an empty page.
 */
@Route({"/{tiCourse}/vip_lecture/buy"})
public class VIPLectureBuyActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("精训班");
    }
}
