/*
 * Shows a course's random-PK ranking as a list that grows a page at a time, with the user's own
 * rank pinned above it. onCreate binds the views, gives the list an empty adapter and calls
 * loadRank. Each successful page is appended to the adapter. Then either the load-more listener is
 * set again for the next page, or paging stops once the total count is reached or the paging info
 * is missing. The adapter's size is the shared state: it is the offset of the next request and the
 * test for the empty view.
 */
package com.vallenix.android.module.pk.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.api.PKRankListApi;
import com.vallenix.android.module.pk.data.PkPortal;
import com.vallenix.android.module.pk.ui.PKRankItemView;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PkRankAdapter;
import unnamed.ViewStateHelper;

@Route("/{course}/pk/rank")
public class PKRankActivity extends BaseActivity {
    @PathVariable
    public String course;
    public ViewGroup myRankContainer;
    public ViewGroup mainContainer;
    public ListViewWithLoadMore listView;

    public PkRankAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.pk_activity_rank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myRankContainer = findViewById(R.id.my_rank);
        mainContainer = findViewById(R.id.main_container);
        listView = findViewById(R.id.rank_list);
        adapter = new PkRankAdapter(this);
        // Starting empty makes getDataSize 0, so the first request asks from offset 0.
        adapter.setData(new ArrayList<>());
        listView.setAdapter(adapter);
        loadRank();
    }

    /**
     * Replaces the whole main area only when no row has been loaded; once rows exist, a failed or
     * empty page leaves the list in place.
     */
    public final void showEmptyView() {
        if (adapter.getDataSize() == 0) {
            mainContainer.removeAllViews();
            ViewStateHelper.showEmpty(mainContainer, "暂无排名");
        }
    }

    /** Fetches the next page of 20 ranked users of random PK, starting after those listed. */
    public final void loadRank() {
        listView.setLoading(true);
        // The offset is the number of rows already held, so after two full pages of 20 the third
        // request starts at 40.
        new PKRankListApi(course, PkPortal.PK_TYPE_RANDOM, adapter.getDataSize(), 20) {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // An error ends paging, because no load-more listener is set again after it.
                listView.clearLoadMore();
                showEmptyView();
            }

            @Override
            public void deliverSuccess(ApiResult result) {
                super.deliverSuccess(result);
                listView.setLoading(false);
                if (result == null || result.getChartVO() == null || result.getChartVO().getList() == null) {
                    listView.clearLoadMore();
                    showEmptyView();
                    return;
                }
                // The own-rank row is added on the first page that carries a user; after that the
                // container has a child, so later pages skip it.
                if (result.getUserVO() != null && myRankContainer.getChildCount() == 0) {
                    PKRankItemView myRank = new PKRankItemView(PKRankActivity.this);
                    myRank.bind(result.getUserVO());
                    myRankContainer.addView(myRank);
                }
                adapter.appendItems(Arrays.asList(result.getChartVO().getList()));
                // Example: totalItem 45 with pages of 20; after the third page the adapter holds
                // 45, 45 >= 45, so load-more is cleared. A missing pageInfo counts as the last
                // page.
                if (result.getChartVO().getPageInfo() == null
                        || adapter.getDataSize() >= result.getChartVO().getPageInfo().totalItem) {
                    listView.clearLoadMore();
                } else {
                    // The listener is set on every page that is not the last, so the next
                    // load-more asks for the page after the rows now held.
                    listView.setOnLoadMoreListener(() -> loadRank());
                }
                adapter.notifyDataSetChanged();
                // Runs after the append, so it shows the empty view only when this page and all
                // earlier ones brought no rows.
                showEmptyView();
            }
        }.enqueue(this);
    }
}
