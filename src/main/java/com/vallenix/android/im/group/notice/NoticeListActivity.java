/*
 * Shows a group's notices as a paged list and sends each tap to an edit, read-status or detail
 * screen depending on the viewer's role. onCreate checks the launch extras first, then initViews
 * builds the title bar, the adapter and a NoticeListPresenter, and every onResume empties the list
 * and reloads from page 0. The presenter reports back through the NoticeListView callbacks, which
 * append rows, switch the loading footer and install the load-more listener. A pinned notice at
 * the head of the loaded data is taken out of the rows and shown as a single list header instead.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.LinkifyUtils;
import unnamed.NoticeListPresenter;
import unnamed.NoticeListView;
import unnamed.OnLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.ChatTimeFormatUtils;
import unnamed.ViewStateHelper;

public class NoticeListActivity extends BaseActivity implements NoticeListView {
    /**
     * Set from the launch extra; it decides whether the edit icon, the read counters and the
     * edit/inform routing are used, instead of only the plain detail screen.
     */
    public boolean isOwnerOrAdmin = false;
    public NoticeAdapter adapter;
    public String groupId;
    public String editor;

    /**
     * Only written by reloadNotices, which sets it back to 0; later pages are chosen by the index
     * the presenter passes to setupLoadMore.
     */
    public int pageIndex;
    /**
     * Unread count passed in by the caller; while it is above zero, a non-empty load calls
     * presenter.markAsRead, and resetUnreadCount sets it to 0, which stops further calls from
     * onNoticesLoaded.
     */
    public int unreadNoticeCount;

    public ViewGroup listContainer;
    public ListViewWithLoadMore listView;

    public TitleBar titleBar;
    public NoticeListPresenter presenter;

    /**
     * The extra keys here must match the ones read in checkIntentExtras; an owner or admin launch
     * also needs a non-empty editor, or the screen closes at once.
     */
    public static void start(Activity activity, String groupId, boolean isOwnerOrAdmin, String editor, int unreadNoticeCount) {
        Intent intent = new Intent(activity, NoticeListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isOwnerOrAdmin", isOwnerOrAdmin);
        intent.putExtra("editor", editor);
        intent.putExtra("unreadNoticeCount", unreadNoticeCount);
        activity.startActivity(intent);
    }

    @Override
    public void resetUnreadCount() {
        unreadNoticeCount = 0;
    }

    @Override
    public void setupLoadMore(int pageIndex) {
        // The listener captures the pageIndex argument, not the field, so each load-more asks for
        // the page the presenter last reported; each call installs a new listener with the newer
        // index.
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadPage(pageIndex);
            }
        });
    }

    public void showTopNotice(final Notice notice) {
        // Clearing the headers first keeps at most one pinned notice header, even when this is
        // called again after a reload.
        adapter.removeAllHeaders();

        ViewGroup headerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_top_notice, null);
        TextView topNoticeTitle = (TextView) headerView.findViewById(R.id.top_notice_title);
        topNoticeTitle.setText(notice.getContent());
        LinkifyUtils.linkifyText(topNoticeTitle, false);

        ((TextView) headerView.findViewById(R.id.notice_info)).setText(
                notice.getEditor()
                        + "    "
                        + ChatTimeFormatUtils.formatSmartTime(notice.getUpdatedTime())
        );

        adapter.addHeader(headerView);
        adapter.notifyDataSetChanged();

        // Header taps follow the same routing as list rows: an owner or admin goes to edit when no
        // member is left unread (count zero or below) and to the inform screen otherwise, while
        // other members only get the detail view.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnerOrAdmin) {
                    if (notice.getUnreadUserCount() <= 0) {
                        ModifyNoticeActivity.launchForEdit(NoticeListActivity.this, notice, false);
                    } else {
                        InformNoticeActivity.launch(NoticeListActivity.this, notice);
                    }
                } else {
                    NoticeDetailActivity.launch(NoticeListActivity.this, notice);
                }
            }
        });
    }

    /**
     * Returns false when groupId is empty, or when the viewer is owner or admin but has no editor
     * name; onCreate then closes the screen. The fields are filled as a side effect, so
     * isOwnerOrAdmin and editor are set before initViews reads them.
     */
    public final boolean checkIntentExtras() {
        groupId = getIntent().getStringExtra("groupId");
        if (StringUtils2.isEmpty(groupId)) {
            return false;
        }
        isOwnerOrAdmin = getIntent().getBooleanExtra("isOwnerOrAdmin", false);
        editor = getIntent().getStringExtra("editor");
        if (isOwnerOrAdmin && StringUtils2.isEmpty(editor)) {
            return false;
        }
        unreadNoticeCount = getIntent().getIntExtra("unreadNoticeCount", 0);
        return true;
    }

    public final void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.group_notice));
        // Only owners and admins get the edit icon; tapping it opens ModifyNoticeActivity with a
        // null notice, this group and the editor name.
        if(isOwnerOrAdmin) {
            titleBar.setRightImageResId(com.vallenix.android.app.ui.R.drawable.title_bar_edit);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                            @Override
                            public void onRightClick() {
                                ModifyNoticeActivity.launchWithGroup(NoticeListActivity.this, null, groupId, editor, false);
                            }
                    }
            );
        }
        listContainer = findViewById(R.id.list_container);
        listView = (ListViewWithLoadMore) findViewById(R.id.list);

        adapter = new NoticeAdapter(this);
        listView.setAdapter(adapter);
        // The activity is both the context and the view for the presenter; page 0 is requested
        // here, and the onResume that follows cancels and repeats that load through reloadNotices.
        presenter = new NoticeListPresenter(this, this, groupId);
        presenter.loadPage(0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows use the same role-based routing as the pinned header in showTopNotice.
                Notice notice = adapter.getItem(position);
                if (isOwnerOrAdmin) {
                    if (notice.getUnreadUserCount() <= 0) {
                        ModifyNoticeActivity.launchForEdit(NoticeListActivity.this, notice, false);
                    } else {
                        InformNoticeActivity.launch(NoticeListActivity.this, notice);
                    }
                } else {
                    NoticeDetailActivity.launch(NoticeListActivity.this, notice);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);

        // When the extras fail the check, the activity finishes inside onCreate, so Android skips
        // onStart and onResume and reloadNotices never runs with a null presenter.
        if (!checkIntentExtras()) {
            ViewStateHelper.toast(getString(R.string.illegal_operation));
            finish();
            return;
        }
        initViews();
    }

    /**
     * The presenter is reset and asked to cancel outstanding requests before the adapter is
     * emptied and page 0 is requested again; the headers are removed as well, so onNoticesLoaded
     * sees a header count of zero and can promote the pinned notice again.
     */
    public final void reloadNotices() {
        presenter.reset();
        pageIndex = 0;

        presenter.cancelRequests();

        adapter.removeAllHeaders();
        adapter.clearItems();
        adapter.notifyDataSetChanged();

        presenter.loadPage(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from the edit,
        // inform or detail screens.
        reloadNotices();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        listView.setLoading(isLoading);
    }

    @Override
    public void onNoticesLoaded(List<Notice> notices) {
        // A null or empty page adds nothing, but the empty-state and pinned checks below still run
        // on what the adapter already holds.
        if (!CollectionUtils.isEmpty(notices)) {
            adapter.appendItems(notices);
        }
        if (adapter.getDataSize() == 0) {
            ViewStateHelper.showEmpty(listContainer, getString(R.string.notice_none));
        } else {
            // A pinned notice is shown as a header instead of a list row
            if (adapter.getHeaderCount() == 0 && adapter.getItem(0).isTop()) {
                showTopNotice(adapter.getItem(0));
                // Because the header count must be zero, only the notice at the head of the data
                // can be promoted; for example, a first page of 5 with a pinned head shows 1
                // header and 4 rows.
                adapter.items.remove(0);
            }
            ViewStateHelper.clearTip(listContainer);
            adapter.notifyDataSetChanged();
        }
        // Checked after the pinned notice has left the rows, so getDataSize counts only the
        // remaining rows here.
        if (unreadNoticeCount > 0 && adapter.getDataSize() > 0) {
            presenter.markAsRead();
        }
    }

    @Override
    public void onLoadMoreFinished() {
        listView.clearLoadMore();
    }

    /**
     * Row adapter whose display depends on the enclosing activity's isOwnerOrAdmin flag.
     */
    public class NoticeAdapter extends BaseListAdapter<Notice> {

        public NoticeAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(int position, View view) {
            TextView noticeContent = (TextView) view.findViewById(R.id.notice_content);
            TextView noticeInfo = (TextView) view.findViewById(R.id.notice_info);
            TextView unreadCount = (TextView) view.findViewById(R.id.unread_count);
            TextView totalCount = (TextView) view.findViewById(R.id.total_count);
            Notice notice = getItem(position);

            noticeContent.setText(notice.getContent());
            LinkifyUtils.linkifyText(noticeContent, false);

            noticeInfo.setText(
                    notice.getEditor()
                            + "    "
                            + ChatTimeFormatUtils.formatSmartTime(notice.getUpdatedTime())
            );
            // Example: 3 unread of 20 shows "3人未阅读" and "/20人"; with 0 unread the first view is
            // hidden and the second shows the all-read text instead of a total.
            if (isOwnerOrAdmin) {
                if (notice.getUnreadUserCount() > 0) {
                    unreadCount.setVisibility(View.VISIBLE);
                    unreadCount.setText(String.format("%s人未阅读", notice.getUnreadUserCount()));
                } else {
                    unreadCount.setVisibility(View.GONE);
                }
                totalCount.setVisibility(View.VISIBLE);
                totalCount.setText(
                        notice.getUnreadUserCount() <= 0
                                ? "学员已全部阅读"
                                : String.format("/%s人", notice.getTotalUserCount())
                );
            } else {
                unreadCount.setVisibility(View.GONE);
                totalCount.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_notice;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // Inflates item_notice with no parent on each call; getItemLayoutId names the same
            // layout.
            return LayoutInflater.from(context).inflate(R.layout.item_notice, null);
        }
    }
}
