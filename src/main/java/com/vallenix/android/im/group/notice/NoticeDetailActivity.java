/*
 * Shows one notice read-only. It takes the Notice from the launch intent, puts its content into
 * the content view and hands that view to LinkifyUtils, then shows the editor beside the formatted
 * update time. With no notice passed, it reports an illegal call and closes.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.LinkifyUtils;
import unnamed.ChatTimeFormatUtils;

/**
 * One group notice as a member reads it.
 */
public class NoticeDetailActivity extends BaseActivity {

    public static void launch(Activity activity, Notice notice) {
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notice notice = getIntent().getParcelableExtra("notice");
        // Checked before any view is touched, because every line below reads the notice.
        if (notice == null) {
            showIllegalCallAndFinish();
            return;
        }
        TextView contentView = findViewById(R.id.notice_content);
        contentView.setText(notice.getContent());
        LinkifyUtils.linkifyText(contentView, false);
        ((TextView) findViewById(R.id.notice_info)).setText(notice.getEditor() + "    " + ChatTimeFormatUtils.formatSmartTime(notice.getUpdatedTime()));
    }
}
