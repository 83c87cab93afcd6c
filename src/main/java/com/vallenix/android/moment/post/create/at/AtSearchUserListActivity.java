/*
 * Routed activity whose whole content view is a title bar made in code with the shown title; it
 * loads no layout resource and no data.
 */
package com.vallenix.android.moment.post.create.at;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Search for a user to mention.
 */
@Route("/moment/at/search/user")
public class AtSearchUserListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("搜索用户");
        setContentView(titleBar);
    }
}
