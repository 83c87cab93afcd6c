package com.vallenix.android.moment.post.create;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * New post, sent without the editor's extras.
 */
@Route("/moment/post/create/quiet")
public class CreatePostQuietActivity extends BaseActivity {
    @RequestParam
    public String pageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("发帖");
        setContentView(titleBar);
    }
}
