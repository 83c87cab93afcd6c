package com.vallenix.android.moment.topic.examexperience;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Exam experience posts.
 */
@Route("/moment/experience/detail")
public class ExamExperienceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("考试经验");
        setContentView(titleBar);
    }
}
