/*
 * Writes a notice for one group and publishes it through NoticePostRequest. The launch helpers put
 * the notice, group id, editor and republish flag into the intent. onCreate reads them back,
 * refuses to run without a group id and editor, and pre-fills the content and pin state when a
 * notice came along. publish checks the text and group id, sends a post, and closes the screen
 * only on success.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.model.NoticePost;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.NoticePostRequest;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

/**
 * Writes a group notice, new or from an existing one, and publishes it (optionally pinned).
 */
public class ModifyNoticeActivity extends BaseActivity {

    public Notice notice;
    public String groupId;
    public String editor;
    /**
     * Changes only the publish button's label; the request sent is the same either way.
     */
    public boolean republish;

    public EditText contentView;
    public CheckedTextView setTopView;

    public static void launchWithGroup(Activity activity, Notice notice, String groupId, String editor, boolean republish) {
        Intent intent = new Intent(activity, ModifyNoticeActivity.class);
        intent.putExtra("notice", notice);
        intent.putExtra("groupId", groupId);
        intent.putExtra("editor", editor);
        intent.putExtra("republish", republish);
        activity.startActivity(intent);
    }

    public static void launchForEdit(Activity activity, Notice notice, boolean republish) {
        // notice must be non-null here, since its group id and editor are read directly from it.
        launchWithGroup(activity, notice, notice.getImGroupIdStr(), notice.getEditor(), republish);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notice = getIntent().getParcelableExtra("notice");
        groupId = getIntent().getStringExtra("groupId");
        editor = getIntent().getStringExtra("editor");
        republish = getIntent().getBooleanExtra("republish", false);
        // A missing notice is allowed and gives a blank form, but publish needs both the group id
        // and the editor.
        if (StringUtils.isEmpty(groupId) || StringUtils.isEmpty(editor)) {
            showIllegalCallAndFinish();
            return;
        }
        contentView = findViewById(R.id.notice_content);
        setTopView = findViewById(R.id.set_top);
        setTopView.setText("置顶");
        // A CheckedTextView doesn't toggle itself on click, so the listener flips it.
        setTopView.setOnClickListener(v -> setTopView.toggle());
        if (notice != null) {
            contentView.setText(notice.getContent());
            setTopView.setChecked(notice.isTop());
        }
        TextView publishView = findViewById(R.id.publish_btn);
        publishView.setText(republish ? "重新发布" : "发布");
        publishView.setOnClickListener(v -> publish());
    }

    public final void publish() {
        // Trimmed first, so text made only of spaces counts as empty and is refused.
        String content = contentView.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ViewStateHelper.toast("公告内容不能为空");
            return;
        }
        long id;
        try {
            // The group id travels as a string but the request takes a number; e.g. "123" becomes
            // 123, while a non-numeric id shows the illegal-operation toast and sends nothing.
            id = Long.parseLong(groupId);
        } catch (NumberFormatException e) {
            ViewStateHelper.toast(getString(R.string.illegal_operation));
            return;
        }
        // The pin state is read at send time, so a change made after the pre-fill is what gets
        // sent.
        NoticePost post = new NoticePost(editor, content, setTopView.isChecked() ? NoticePost.IS_SET_TOP : NoticePost.NOT_SET_TOP);
        new NoticePostRequest(id, post) {
            @Override
            public void onSuccess(Void result) {
                ViewStateHelper.toast("发布成功");
                // Closing only on success leaves the text in place after a failure, so the user
                // can send again.
                finish();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                ViewStateHelper.toast("发布失败");
            }
        }.enqueue(getSelf());
    }
}
