/*
 * Lists the repliers for one tag, reached through the /moment/replier/list/tag route with a
 * ReplierTag passed in. onCreate sets the title from the tag and builds a pager keyed by the tag
 * id. It then hands that pager, together with an adapter that pages through its loadMore, to the
 * shared list adapter, and turns pull-to-refresh off.
 */
package com.vallenix.android.moment.question.replier.tag;

import android.os.Bundle;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.TagReplierAdapter;
import unnamed.UserRankingPager;
import unnamed.ViewStateHelper;

@Route("/moment/replier/list/tag")
public class TagReplierListActivity extends BaseActivity {

    @RequestParam
    public ReplierTag replierTag;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    public ArrayListAdapter<UserInfo, Double, ReplierViewHolder> replierAdapter = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.moment_replier_list_tag_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a tag there is no id to page by, so the screen shows a toast and closes.
        // Returning stops the rest of onCreate from dereferencing null.
        if (replierTag == null) {
            ViewStateHelper.toast("加载失败");
            finish();
            return;
        }

        titleBar.setTitle(replierTag.getName());

        UserRankingPager adapterDataSource = new UserRankingPager(replierTag.getId());
        TagReplierAdapter tagReplierAdapter = new TagReplierAdapter(adapterDataSource::loadMore);
        // initView receives the content root first; init then ties the pager and TagReplierAdapter
        // to this activity.
        replierAdapter.initView(findViewById(android.R.id.content));
        replierAdapter.init(this, adapterDataSource, tagReplierAdapter);

        ptrFrameLayout.setEnabled(false);
    }

}
