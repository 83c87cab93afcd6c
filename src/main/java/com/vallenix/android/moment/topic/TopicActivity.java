package com.vallenix.android.moment.topic;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * A topic's page.
 */
@Route("/moment/topic/{topicId:\\d+}")
public class TopicActivity extends BaseActivity {
    @PathVariable
    public int topicId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("话题");
        setContentView(titleBar);
    }
}
