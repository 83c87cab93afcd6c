package com.vallenix.android.moment.topic.rank;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Ranking of hot searches.
 */
@Route("/moment/search/topic_rank")
public class HotSearchRankActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("热搜榜");
        setContentView(titleBar);
    }
}
