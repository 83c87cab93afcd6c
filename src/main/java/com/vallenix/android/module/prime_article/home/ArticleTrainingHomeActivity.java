package com.vallenix.android.module.prime_article.home;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * One article-training task.
 */
@Route("/shenlun/articleTraining/task/{taskId}")
public class ArticleTrainingHomeActivity extends BaseActivity {
    @PathVariable
    public long taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("申论文章训练");
        setContentView(titleBar);
    }
}
