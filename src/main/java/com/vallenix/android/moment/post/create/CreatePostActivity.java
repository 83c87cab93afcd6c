package com.vallenix.android.moment.post.create;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * New post.
 */
@Route("/moment/post/create")
public class CreatePostActivity extends BaseActivity {
    @RequestParam
    public String pageId;
    @RequestParam
    public long campCommunityId;
    @RequestParam
    public boolean isCampCommunity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("发帖");
        setContentView(titleBar);
    }
}
