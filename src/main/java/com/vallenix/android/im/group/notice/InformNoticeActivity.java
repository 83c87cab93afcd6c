/*
 * Shows one notice to its group's managers. The notice arrives as a parcelable extra; its text,
 * editor, update time and read counts go into a header view, and a republish button opens
 * ModifyNoticeActivity on the same notice. Without the extra the screen reports an illegal call
 * and closes.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.LinkifyUtils;
import unnamed.ChatTimeFormatUtils;

/**
 * A notice that not every member has read yet, as its group's owner or admins see it: the read
 * counts, and a way to publish it again.
 */
public class InformNoticeActivity extends BaseActivity {

    public Notice notice;

    public static void launch(Activity activity, Notice notice) {
        Intent intent = new Intent(activity, InformNoticeActivity.class);
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inform_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notice = getIntent().getParcelableExtra("notice");
        // Returning right after showIllegalCallAndFinish keeps the view code below from reading a
        // null notice.
        if (notice == null) {
            showIllegalCallAndFinish();
            return;
        }
        ListViewWithLoadMore listView = findViewById(R.id.member_list);
        View header = LayoutInflater.from(this).inflate(R.layout.view_inform_notice_header, listView, false);
        TextView contentView = header.findViewById(R.id.notice_content);
        contentView.setText(notice.getContent());
        LinkifyUtils.linkifyText(contentView, false);
        ((TextView) header.findViewById(R.id.notice_info)).setText(notice.getEditor() + "    " + ChatTimeFormatUtils.formatSmartTime(notice.getUpdatedTime()));
        ((TextView) header.findViewById(R.id.unread_count)).setText(String.valueOf(notice.getUnreadUserCount()));
        ((TextView) header.findViewById(R.id.unread_label)).setText("人未阅读");
        ((TextView) header.findViewById(R.id.total_count)).setText(String.format("/%s人", notice.getTotalUserCount()));
        TextView republishView = header.findViewById(R.id.republish_notice);
        republishView.setText("重新发布");
        // Passing true opens the editor in republish mode, with the group id and editor taken from
        // the notice itself.
        republishView.setOnClickListener(v -> ModifyNoticeActivity.launchForEdit(this, notice, true));
        header.findViewById(R.id.msg_inform).setVisibility(View.GONE);
        // The header is added before the adapter is set, the order older ListView versions need
        // for a header to appear.
        listView.addHeaderView(header);
        // The adapter holds no rows, so the list shows only the header.
        listView.setAdapter(new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
    }
}
