/*
 * Routed screen whose whole content is a title bar titled "评价".
 */
package com.vallenix.android.moment.question.detail;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Evaluation of an answered question.
 */
@Route("/moment/question/evaluate")
public class QuestionEvaluateActivity extends BaseActivity {
    /**
     * Filled from the questionId request parameter rather than from a path segment, since the
     * route has no placeholder.
     */
    @RequestParam
    public long questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("评价");
        setContentView(titleBar);
    }
}
