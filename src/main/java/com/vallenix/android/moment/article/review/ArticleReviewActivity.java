/*
 * Routed screen for reviewing an article; after the base activity setup it shows nothing but a
 * title bar with a fixed title, set as the whole content view.
 */
package com.vallenix.android.moment.article.review;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Review of an article.
 */
@Route("/moment/article/review")
public class ArticleReviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("文章");
        setContentView(titleBar);
    }
}
