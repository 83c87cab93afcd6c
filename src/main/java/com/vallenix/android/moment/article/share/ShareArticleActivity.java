/*
 * Routed share screen for articles; it only builds a title bar with a fixed share title and uses
 * that bar as the entire content view after base activity setup.
 */
package com.vallenix.android.moment.article.share;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Shares an article to the moment community.
 */
@Route("/moment/share/article")
public class ShareArticleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("分享");
        setContentView(titleBar);
    }
}
