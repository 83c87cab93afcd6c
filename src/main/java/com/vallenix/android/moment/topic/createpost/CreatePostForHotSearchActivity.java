package com.vallenix.android.moment.topic.createpost;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * New post for a hot search.
 */
@Route("/moment/hotsearch/post/create")
public class CreatePostForHotSearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("发帖");
        setContentView(titleBar);
    }
}
