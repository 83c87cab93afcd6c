/*
 * Routed large-mode comment editor screen that, after base activity setup, only installs a title
 * bar with a fixed comment title as its whole content view.
 */
package com.vallenix.android.moment.comment.add;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Comment editor, large mode.
 */
@Route("/moment/comment/add/large_mode")
public class AddCommentLargeModeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("评论");
        setContentView(titleBar);
    }
}
