/*
 * Shows study sites for the user to pick from and returns the choice to the caller. A new
 * StudySiteListViewModel is created in each onCreate and bound through listHelper with a
 * SiteListAdapter, and the first load is started explicitly. Tapping a site sets RESULT_OK with
 * its place id in the "placeId" extra and finishes the activity.
 */
package com.vallenix.android.module.studyroom.sitelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.router.annotation.Route;

import unnamed.ArrayListAdapter;
import unnamed.LoadMoreAdapter;

@Route({"/studysite/list"})
public class StudySiteListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    public SiteListAdapter adapter;
    public ArrayListAdapter<SiteDetail, Integer, SiteListAdapter.SiteItemViewHolder> listHelper = new ArrayListAdapter<>();
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    public StudySiteListViewModel viewModel;

    @Override
    public String getPageId() {
        return "studyroom.placelist";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.studyroom_site_list_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView is called on the root container before bind attaches the view model and
        // adapter.
        this.listHelper.initView(this.rootContainer);
        StudySiteListViewModel studySiteListViewModel = new StudySiteListViewModel();
        this.viewModel = studySiteListViewModel;
        LoadMoreAdapter.LoadMoreListener loadMoreListener = studySiteListViewModel::loadMore;
        this.adapter = new SiteListAdapter(loadMoreListener, new SiteListAdapter.OnSiteClickListener() {
            @Override
            public void onSiteClick(SiteDetail siteDetail) {
                Intent intent = new Intent();
                // The caller reads the chosen site from the "placeId" extra; -1 is RESULT_OK.
                intent.putExtra("placeId", siteDetail.getPlaceId());
                StudySiteListActivity.this.setResult(-1, intent);
                StudySiteListActivity.this.finish();
            }
        });
        ArrayListAdapter<SiteDetail, Integer, SiteListAdapter.SiteItemViewHolder> arrayListAdapter = this.listHelper;
        StudySiteListViewModel studySiteListViewModel2 = this.viewModel;
        SiteListAdapter siteListAdapter = this.adapter;
        arrayListAdapter.bind(this, studySiteListViewModel2, siteListAdapter);
        // Unlike the orders screen, this screen starts its first load itself after binding.
        arrayListAdapter.refresh();
    }
}
