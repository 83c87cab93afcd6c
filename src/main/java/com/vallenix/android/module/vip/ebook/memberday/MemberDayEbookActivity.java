/*
 * Shows the member-day e-book list for the moduleId taken from the route path. On create it
 * installs an empty adapter, fetches the module from the API and hands the payload's ebooks to the
 * adapter. Each row is a MemberDayEbookItemView that downloads or opens its own PDF. Download
 * outcomes return as a local broadcast with the action string registered in
 * createBroadcastRegistry; that broadcast refreshes every row and shows a toast on success.
 */
package com.vallenix.android.module.vip.ebook.memberday;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.BaseListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils;
import unnamed.LoginHelper;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

@Route("/member_day/ebook/{moduleId}")
public class MemberDayEbookActivity extends BaseActivity {
    /**
     * Filled from the {moduleId} segment of the route path and passed to getMemberDayEbook.
     */
    @PathVariable
    public int moduleId;

    @BindView(R.id.ebook_list)
    public ListViewWithLoadMore listView;
    public MemberDayEbookAdapter adapter;

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        // Same action string that MemberDayEbookItemView broadcasts after a download completes or
        // fails.
        registry.register("action.download.paper.pdf.response", this);
        return registry;
    }
    public final void initAdapter() {
        adapter = new MemberDayEbookAdapter(this);
        // Starting with an empty list lets the list draw before the request returns. initAdapter
        // must run before loadEbooks, because the response callback writes to adapter.
        adapter.setItems(new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vip_member_day_ebook_activity;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("action.download.paper.pdf.response")) {
            // Rebinding every row makes each one check again whether its file exists, so a
            // finished row switches to the view label.
            adapter.notifyDataSetChanged();
            // A missing suc extra counts as success.
            if (intent.getBooleanExtra("suc", true)) {
                ToastUtils.show("已下载，在会员中心-电子书-我的电子书查看");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        loadEbooks();
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    public final void loadEbooks() {
        // If the user is not logged in, or isDataLoaded reports true, the login flow starts and no
        // request is sent.
        if (!UserManager.getInstance().isLoggedIn() || UserManager.getInstance().isDataLoaded()) {
            LoginHelper.login(this, false);
            return;
        }
        listView.setLoading(true);
        ApiServiceProvider.getApi().getMemberDayEbook(moduleId).subscribe(new ApiObserverNew<BaseRsp<MemberDayEbook>>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // Loading and load-more state are cleared on both the error and the data path, so
                // the list does not stay in its loading state.
                listView.setLoading(false);
                listView.clearLoadMore();
            }

            @Override
            public void onData(BaseRsp<MemberDayEbook> memberDayEbook) {
                listView.setLoading(false);
                listView.clearLoadMore();
                // A missing body, missing payload or empty ebooks list leaves the adapter's
                // current items as they are.
                if (memberDayEbook.getData() == null ||
                        memberDayEbook.getData().payload == null ||
                        CollectionUtils.isEmpty(memberDayEbook.getData().payload.ebooks)) {
                    return;
                }
                List<EBookItemBean> items = memberDayEbook.getData().payload.ebooks;
                adapter.updateItems(items);
            }
        });
    }

    public class MemberDayEbookAdapter extends BaseListAdapter<EBookItemBean> {
        public MemberDayEbookAdapter(Context context) {
            super(context);
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // A new row view is created on each call and convertView is not reused. The row
            // inflates its own layout in initLayout.
            return new MemberDayEbookItemView(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.vip_member_day_ebook_item;
        }

        /**
         * The cast assumes every view passed here came from createView.
         */
        @Override
        public void bindView(int position, View convertView) {
            ((MemberDayEbookItemView) convertView).bindItem(getItem(position));
        }
    }
}
