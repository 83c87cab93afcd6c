package com.vallenix.android.moment.topic.hot;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * List of hot topics.
 */
@Route({"/moment/topic/hot", "/hotTopic/list"})
public class TopicHotActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("热门话题");
        setContentView(titleBar);
    }
}
