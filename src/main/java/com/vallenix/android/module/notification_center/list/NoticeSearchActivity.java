/*
 * Abstract notice search screen: a subclass supplies the service, and the view model and adapter
 * are built the same way as on the list screen. Each submitted key goes to the view model together
 * with the category and label ids from the route, followed by a forced refresh. An id of 0 arrives
 * when the list screen had nothing selected.
 */
package com.vallenix.android.module.notification_center.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.ArrayListAdapter;
import unnamed.NoticeService;

public abstract class NoticeSearchActivity extends BaseActivity {

    @RequestParam
    public int location;

    @RequestParam
    public String locationId;

    @RequestParam
    public long labelId;
    @RequestParam
    public long categoryId;

    @BindView(R.id.search_bar)
    public SearchBar searchBar;

    public ProgressBar progressBar;
    public NoticeService service;

    @NonNull
    public abstract NoticeService createService();

    @NonNull
    public NoticesViewModel createViewModel() {
        return new NoticesViewModel(location, locationId, service);
    }

    @NonNull
    public NoticesAdapter createAdapter(NoticesViewModel model) {
        return new NoticesAdapter(model::loadMore, createService());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nc_notice_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = createService();
        progressBar = findViewById(R.id.loading);
        // The progress bar starts hidden and nothing here shows it again.
        progressBar.setVisibility(View.GONE);

        // viewModel and listHelper are locals; the search listener captures them, so each search
        // reuses the same pair.
        NoticesViewModel viewModel = createViewModel();

        NoticesAdapter adapter = createAdapter(viewModel);
        adapter.setupItemDecoration((RecyclerView) findViewById(R.id.list_view));
        ArrayListAdapter<Notice, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
        listHelper.setEmptyView(findViewById(R.id.load_list_view));
        listHelper.bind(this, viewModel, adapter, false);

        searchBar.setListener(new SearchBar.DefaultSearchListener() {
            @Override
            public boolean onCancel() {
                // Cancel leaves the screen through onBackPressed.
                onBackPressed();
                return true;
            }

            @Override
            public void onSearch(String key) {
                // Every search reapplies the fixed category and label from the route with the new
                // key, then refresh(true) reloads the list.
                viewModel.noopLoad(categoryId, labelId, key);
                listHelper.refresh(true);
            }
        });

    }

}
