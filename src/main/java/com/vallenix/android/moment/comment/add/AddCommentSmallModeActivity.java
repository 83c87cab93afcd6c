/*
 * Editor screen that reads its CommentParam from the route, lets the user write into a
 * BlockEditText, and posts the text through a CommentViewModel when the title bar's right button
 * is tapped. The view model's add state drives the screen. Code 0 shows a progress dialog, and
 * code 1 returns the new Comment as the result and closes. Code 2 dismisses the dialog and shows
 * the message as a toast.
 */
package com.vallenix.android.moment.comment.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;

import unnamed.CommentContent;
import unnamed.CommentViewModel;
import unnamed.PostContentUtils;
import unnamed.ToastUtils;

/**
 * Comment editor, small mode; CommentLauncher passes the CommentParam and gets the posted comment back under
 * Comment's class name.
 */
@Route("/moment/comment/add/small_mode")
public class AddCommentSmallModeActivity extends BaseActivity {
    @RequestParam("com.vallenix.android.moment.comment.CommentParam")
    public CommentParam param;

    public BlockEditText content;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_comment_add_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a parameter there is no target to comment on, so the screen closes before any
        // view is looked up.
        if (param == null) {
            finish();
            return;
        }
        content = findViewById(R.id.content);
        content.setEngine(new CommentContent());
        content.setHint(param.hint);
        CommentViewModel viewModel = new CommentViewModel(param.pageId);
        // State codes other than 0, 1 and 2 are ignored and leave the screen as it is.
        viewModel.observeCommentAddState(true).observe(this, state -> {
            if (state.getCode() == 0) {
                dialogManager.showDialog(this, "正在发表");
            } else if (state.getCode() == 1) {
                dialogManager.dismissDialog();
                Intent intent = new Intent();
                // The extra's key is Comment's class name, so the caller must read the result back
                // under that same key.
                intent.putExtra(Comment.class.getName(), (Comment) state.getData());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (state.getCode() == 2) {
                dialogManager.dismissDialog();
                ToastUtils.toast(state.getMessage());
            }
        });
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // An empty editor is rejected before any request is made; the check is on the
                // text, not on the engine's fragments.
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.toast("评论不能为空");
                    return;
                }
                // This mode never sends pictures: the picture list is always empty. The content
                // engine's fragments become the comment body.
                viewModel.addComment(PostContentUtils.toPostContentFrags(content.getEngine()), new ArrayList<>(),
                        param.targetId, param.type, param.replyId, param.reqId, param.topicId, param.addForward);
            }
        });
    }
}
