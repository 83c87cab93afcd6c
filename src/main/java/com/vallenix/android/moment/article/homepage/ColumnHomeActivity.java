/*
 * Shows a screen that holds only a title bar reading 专栏; nothing else is placed in it.
 */
package com.vallenix.android.moment.article.homepage;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Article list of a column.
 */
@Route("/{device}/column/article_list/page")
public class ColumnHomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("专栏");
        setContentView(titleBar);
    }
}
