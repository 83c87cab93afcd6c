/*
 * Shows the paper tab of the search screen as a paged list whose header reports the result count.
 * It reads the course, lecture and keypoint values from the activity's shared view model, builds
 * its own list view model and adapter, and lets the list helper drive paging. Each keyword posted
 * by the search bar reaches updateKeyword, which reloads the list only for a new keyword.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.search.base.SearchBaseFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.PrimeManualSearchViewModel;
import unnamed.SearchPaperListAdapter;
import androidx.lifecycle.ViewModelProvider;

public class SearchPaperListFragment extends SearchBaseFragment {

    public SearchPaperListViewModel viewModel;
    public SearchPaperListAdapter adapter;
    public String lastQuery;
    public ArrayListAdapter<SearchPaperItem, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final PrimeManualSearchViewModel parentViewModel = new ViewModelProvider(requireActivity()).get(PrimeManualSearchViewModel.class);
        // The observer is registered before viewModel is assigned below. This works because
        // LiveData only delivers once the view lifecycle is started, which comes after this method
        // returns.
        parentViewModel.getKeywordData().observe(getViewLifecycleOwner(), query -> updateKeyword(query, false));
        viewModel = new SearchPaperListViewModel(parentViewModel.getTiCourse(), parentViewModel.getRootKeypointId());
        adapter = new SearchPaperListAdapter(viewModel::loadMore, parentViewModel.getTiCourse(), parentViewModel.getLectureId(), parentViewModel.getRootKeypointId());
        // resultCountView was built by the base class's onActivityCreated, which is called above.
        adapter.setHeaderView(resultCountView);
        listHelper.bind(this, viewModel, adapter);
        // With no keyword yet, the view model answers with an empty page, so this first refresh
        // sends no request.
        listHelper.refresh();
        viewModel.getTotalCountData().observe(this, this::showResultCount);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.load_list_view);
    }

    public void updateKeyword(String keyword, boolean force) {
        // lastQuery starts null, so the first keyword always applies; force reloads even when the
        // keyword repeats.
        if (!keyword.equals(lastQuery) || force) {
            viewModel.setKeyword(keyword);
            lastQuery = keyword;
        }
    }
}
