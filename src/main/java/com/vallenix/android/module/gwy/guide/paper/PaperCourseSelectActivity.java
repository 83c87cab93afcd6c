/*
 * Opens the paper course step of the guide from its route path; the screen shows only a title bar
 * built in code and loads no data.
 */
package com.vallenix.android.module.gwy.guide.paper;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * New-user guide: picking the course of the papers.
 */
@Route("/newUserGuide/paper")
public class PaperCourseSelectActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TitleBar(this));
    }
}
