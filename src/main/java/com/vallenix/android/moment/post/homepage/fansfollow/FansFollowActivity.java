/*
 * Routed screen that takes a user id from its path and shows only a title bar, titled "关注与粉丝", as
 * its whole content.
 */
package com.vallenix.android.moment.post.homepage.fansfollow;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * Followers and followed users of a user.
 */
@Route("/moment/fansfollow/{userId}")
public class FansFollowActivity extends BaseActivity {
    @PathVariable
    public long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("关注与粉丝");
        // The title bar becomes the whole content view, with no layout resource behind it.
        setContentView(titleBar);
    }
}
