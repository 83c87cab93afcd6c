package com.vallenix.android.moment.post.homepage.blacklist;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Users the current user has blocked.
 */
@Route("/moment/black_list")
public class BlackListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("黑名单");
        setContentView(titleBar);
    }
}
