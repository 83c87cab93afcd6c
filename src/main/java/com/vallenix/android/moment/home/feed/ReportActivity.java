/*
 * Routed report screen for feed items; its only content is a title bar with a fixed report title,
 * set after the base activity has been created.
 */
package com.vallenix.android.moment.home.feed;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Report of a feed item.
 */
@Route("/moment/home/feed/report")
public class ReportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("举报");
        setContentView(titleBar);
    }
}
