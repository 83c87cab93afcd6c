/*
 * Screen for forwarding a post: it shows a preview of the post being forwarded, lets the user
 * write a comment in a block editor with a live character count, and sends a forward request from
 * the title bar's right button. onCreate binds the preview, wires the listeners and seeds the
 * editor, with an optional topic and, for a post of type 2, with that post's own content.
 * sendForward checks the length, observes the presenter's state and then posts the request. On a
 * result with code 1 it returns the new post and the updated forwarded post as JSON and finishes.
 */
package com.vallenix.android.moment.post.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;
import java.util.Locale;

import unnamed.CommentContent;
import unnamed.DimenUtils;
import unnamed.ForwardPresenter;
import unnamed.JsonUtils2;
import unnamed.PostContentUtils;
import unnamed.PostPresenter;
import unnamed.TextCountWatcher;
import unnamed.ToastUtils;
import unnamed.TopicTextFormatter;

@Route({"/moment/post/forward"})
public class ForwardPostActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.content)
    public BlockEditText content;

    @BindView(R.id.moment_forward_origin_post_panel)
    public View momentForwardOriginPostPanel;

    @RequestParam
    public Post post;

    @RequestParam
    public Topic topic;

    // Created with the activity and reused for every send, so its live data carries over between
    // attempts.
    public ForwardPresenter forwardPresenter = new ForwardPresenter();

    @Override
    public int getLayoutResId() {
        return R.layout.moment_forward_post_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a post there is nothing to forward.
        if (post == null) {
            finish();
            return;
        }

        PostPresenter.Builder builder = new PostPresenter.Builder();
        PostPresenter postPresenter = builder.build(this);

        ForwardPostViewHolder forwardPostViewHolder = new ForwardPostViewHolder(findViewById(R.id.forward_item));
        // The preview's margin is the panel's left and right padding plus 30dp, e.g. paddings of
        // 40 and 40 give 80 plus dp(30).
        forwardPostViewHolder.setHorizontalMargin(momentForwardOriginPostPanel.getPaddingLeft()
                + momentForwardOriginPostPanel.getPaddingRight() + DimenUtils.dp(30));
        // For type 2 the preview shows the post's origin post instead; a null origin puts the
        // holder into its removed-post state.
        forwardPostViewHolder.bindData(post.getPostType() != 2 ? post : post.getOriginPost(), postPresenter);

        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public boolean onBackClick() {
                KeyboardUtils.hideSoftInput(content);
                return super.onBackClick();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                KeyboardUtils.hideSoftInput(content);
                sendForward(forwardPresenter);
            }
        });

        // At or under the limit the counter reads len/max, e.g. "12/140"; over it only the length
        // is drawn in red, e.g. a red "150" followed by "/140".
        content.addTextChangedListener(new TextCountWatcher(content, (max, len) -> {
            TextView textCount = findViewById(R.id.text_count);
            if (len <= max) {
                textCount.setText(String.format(Locale.getDefault(), "%d/%d", len, max));
            } else {
                SpannableStringBuilder textBuilder = new SpannableStringBuilder();
                textBuilder.append(String.valueOf(len));
                textBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fb_red)), 0,
                        textBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textBuilder.append("/").append(String.valueOf(max));
                textCount.setText(textBuilder);
            }
            return true;
        }));

        // 初始化输入区域
        CommentContent commentContent;
        if (post.getPostType() != 2) {
            commentContent = new CommentContent();
            insertTopicFragment(commentContent, topic);
            content.setEngine(commentContent);
        } else {
            // 转发帖时，由帖子内容创建CommentContent
            commentContent = PostContentUtils.createCommentContent(post);
            PostContentUtils.fillCommentContent(commentContent, post);

            insertTopicFragment(commentContent, topic);
            content.setEngine(commentContent);
        }
        // The cursor moves to the start only when the engine holds blocks; it is posted to the
        // view's queue so it runs after the current setup has been handled.
        if (content.getEngine().getBlocks().size() > 0) {
            content.post(() -> content.setSelection(0));
        }

        KeyboardUtils.showSoftInput(content);
    }

    public final void sendForward(ForwardPresenter forwardPresenter) {
        // Length is measured on the editor text: 140 characters pass, while 141 are rejected with
        // a toast and nothing is sent.
        if (content.getText() != null && content.getText().length() > 140) {
            ToastUtils.show("帖子长度不能大于140");
            return;
        }

        // Dropping earlier observers first keeps repeated taps from stacking observers that would
        // each react to the same state change.
        forwardPresenter.getLiveData().removeObservers(this);
        // Registered before send so the states for this request reach the screen; the observer is
        // tied to this activity's lifecycle.
        forwardPresenter.getLiveData().observe(this, (q) -> {
            switch (q.getCode()) {
                // Code 1 closes the dialog and raises the local forward count by one; the result
                // intent carries the returned post under the Post class name and the updated
                // forwarded post under "FORWARD_TARGET_POST".
                case 1:
                    dialogManager.dismissDialog();
                    ToastUtils.show("转发成功");
                    post.setForwardNum(post.getForwardNum() + 1);
                    {
                        Intent intent = new Intent();
                        intent.putExtra(Post.class.getName(), JsonUtils2.toJson(q.getData()));
                        intent.putExtra("FORWARD_TARGET_POST", JsonUtils2.toJson(post));
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    break;
                // Code 0 shows the progress dialog, code 2 closes it and toasts the message, and
                // any other code is ignored.
                case 0: {
                    dialogManager.showDialog(this, "转发中...");
                    break;
                }
                case 2: {
                    dialogManager.dismissDialog();
                    ToastUtils.show(q.getMessage());
                    break;
                }
                default: {
                    break;
                }
            }
        });

        // 发送帖子
        ForwardPostRequest forwardPostRequest = new ForwardPostRequest();
        forwardPostRequest.setAddComment(((CheckBox) findViewById(R.id.add_comment)).isChecked());

        // The request takes its target from the post passed to the screen, not from the previewed
        // origin post.
        forwardPostRequest.updateWithPost(post);
        List<PostContentFrag> contentFrags = PostContentUtils.toPostContentFrags(content.getEngine());

        if (TextUtils.isEmpty(content.getText())) {
            // 评论内容为空时，输入"转发"
            PostContentFrag forwardFrag = new PostContentFrag();
            forwardFrag.setType(1);
            forwardFrag.setDisplay("转发");
            contentFrags.add(forwardFrag);
        }
        forwardPostRequest.setContent(contentFrags);

        forwardPresenter.send(forwardPostRequest);
    }

    public final void insertTopicFragment(CommentContent commentContent, Topic topic) {
        // A null topic leaves the content unchanged.
        if (topic == null) {
            return;
        }
        PostContentFrag contentFrag = new PostContentFrag();
        contentFrag.setTopicId(topic.getId());
        contentFrag.setDisplay(String.valueOf(TopicTextFormatter.format(topic.getName(), null)));
        contentFrag.setType(3);
        // The type-3 fragment holds the topic id and its formatted name and goes in at index 0, so
        // the topic leads the editor content.
        commentContent.insertItem(0, new PostContentUtils.FragItem(contentFrag));
    }
}
