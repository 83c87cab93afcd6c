/*
 * Opens the exercise step of the guide from its route path; the whole screen is a title bar built
 * in code, and it loads no data.
 */
package com.vallenix.android.module.gwy.guide.exercise;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * New-user guide: the exercise step.
 */
@Route("/newUserGuide/exercise")
public class ExerciseGuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TitleBar(this));
    }
}
