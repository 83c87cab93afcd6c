package com.vallenix.android.moment.comment.add;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * Comment editor, small mode; CommentLauncher passes the CommentParam.
 */
@Route("/moment/comment/add/small_mode")
public class AddCommentSmallModeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("评论");
        setContentView(titleBar);
    }
}
