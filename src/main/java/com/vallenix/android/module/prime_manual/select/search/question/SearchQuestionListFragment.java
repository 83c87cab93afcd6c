/*
 * Shows question search results for the keyword held in the activity-wide search view model.
 * Keyword changes arrive through that shared view model's LiveData and go to updateQuery, which
 * passes them to the paging view model only when they differ from the last keyword applied. The
 * paging view model reports the total match count back through LiveData to showResultCount. The
 * list adapter ties the fragment, paging view model and item adapter together; it inflates the
 * layout in createView, and onActivityCreated later calls init and refresh on it.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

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
import unnamed.SearchQuestionAdapter;
import unnamed.PrimeManualSearchViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SearchQuestionListFragment extends SearchBaseFragment {

  @BindView(R.id.pull_refresh_container)
  public PtrFrameLayout ptrFrameLayout;

  @BindView(R.id.list_view)
  public RecyclerView listView;

  public String query;
  /**
   * Created in the constructor because createView inflates through it before onActivityCreated
   * calls init on it.
   */
  public ArrayListAdapter<SearchQuestionItem, Integer, RecyclerView.ViewHolder> listAdapter;
  public SearchQuestionListViewModel viewModel;
  public SearchQuestionAdapter pager;

  public SearchQuestionListFragment() {
    listAdapter = new ArrayListAdapter<>();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Scoped to the activity, so this fragment reads the same keyword, course and filters as the
    // rest of the search screen.
    PrimeManualSearchViewModel searchViewModel = new ViewModelProvider(requireActivity()).get(PrimeManualSearchViewModel.class);

    searchViewModel.getKeywordData().observe(getViewLifecycleOwner(), query -> {
      updateQuery(query, false);
    });

    viewModel = new SearchQuestionListViewModel(searchViewModel.getTiCourse(), searchViewModel.getQuestionType(), searchViewModel.getRootKeypointId());
    viewModel.getTotalCountLiveData().observe(this, this::showResultCount);

    // The item adapter gets loadMore as its callback for fetching the next page, plus the same
    // course and filter values the view model uses.
    pager = new SearchQuestionAdapter(viewModel::loadMore, searchViewModel.getTiCourse(), searchViewModel.getLectureId(), searchViewModel.getQuestionType(), searchViewModel.getRootKeypointId());
    pager.setResultCountView(resultCountView);

    listAdapter.init(this, viewModel, pager);
    listAdapter.refresh();
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return listAdapter.inflate(inflater, container, R.layout.load_list_view);
  }

  /**
   * With refresh false, the same keyword arriving twice is ignored, so no second search runs;
   * passing true reruns the search even when the keyword is unchanged.
   */
  public void updateQuery(String query, boolean refresh) {
    if (!query.equals(this.query) || refresh) {
      viewModel.setQuery(query);
      this.query = query;
    }
  }
}
