/*
 * Shows paged lecture search results for one course and feeds the query from three sources.
 * createView builds a new SearchLectureViewModel for the course prefix and subscribes it to the
 * activity-scoped LectureViewModel. Keyword changes reach setKeyword and location changes reach
 * setLocationId, and both reload on a change. Once the view exists, filter options are either
 * restored from saved state or fetched from the content config service. They are then handed to a
 * lazily created LectureFilterDialog, whose submit callback writes the chosen ids back into the
 * view model.
 */
package com.vallenix.android.ke.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.databinding.KeSearchResultFragmentBinding;
import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.ke.search.filter.LectureFilterDialog;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.ApiFactory;
import unnamed.ArrayListAdapter;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.LectureViewModel;
import unnamed.RecyclerViewUtils;
import unnamed.RouteLauncher;
import unnamed.SearchResultAdapter;
import unnamed.StatHelper;
import androidx.lifecycle.ViewModelProvider;

public class SearchLectureFragment extends FbFragment {
    @NonNull
    public ArrayListAdapter<Goods, Integer, RecyclerView.ViewHolder> pageHelper = new ArrayListAdapter<>();
    public LectureCourse course;
    public SearchLectureViewModel viewModel;
    public String keyword = "";
    /**
     * This is the same object the dialog edits in place, so onSaveInstanceState parcels it under
     * "filter" together with each option's selection flag.
     */
    public FilterData filterData;
    public LectureViewModel activityViewModel;

    public KeSearchResultFragmentBinding binding;
    /**
     * Created lazily by showFilterDialog and cleared when the view or fragment is destroyed. It
     * holds the old binding root as its anchor, so the next view must build a new dialog.
     */
    public LectureFilterDialog filterDialog;

    /**
     * The course is stored under the class's simple name, which is the key createView reads back.
     */
    public static SearchLectureFragment newInstance(final LectureCourse course) {
        Bundle args = new Bundle();
        args.putParcelable(LectureCourse.class.getSimpleName(), course);
        SearchLectureFragment fragment = new SearchLectureFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        if (getArguments() != null) {
            course = getArguments().getParcelable(LectureCourse.class.getSimpleName());
        }

        if (savedInstanceState != null) {
            filterData = savedInstanceState.getParcelable("filter");
        }
        binding = KeSearchResultFragmentBinding.inflate(inflater, container, false);
        pageHelper.initView(binding.getRoot());
        // course is dereferenced here, so the arguments must carry a course. A new view model is
        // built each time the view is created, with its prefix fixed for that life.
        viewModel = new SearchLectureViewModel(course.getPrefix());
        // newInstance puts no "from" entry, so this is null unless the caller adds one to the
        // arguments.
        String from = getArguments().getString("from");

        SearchResultAdapter adapter = new SearchResultAdapter(course.getPrefix(), goods -> onGoodsClicked(course.getPrefix(), goods, from), viewModel::retry);
        pageHelper.init(this, viewModel, adapter, false);
        viewModel.getLoadState().observe(this, agencyCoursePageLoadState -> {
            adapter.updateTotal(viewModel.getTotal());
        });
        activityViewModel = new ViewModelProvider(requireActivity()).get(LectureViewModel.class);
        activityViewModel.getKeywordLiveData().observe(this, s -> {
            keyword = s;
            // With no filters and an empty keyword, the activity's hint word is searched instead,
            // because reload would otherwise clear the list and fetch nothing.
            if (viewModel.isFilterEmpty() && CollectionUtils2.isEmpty(keyword)) {
                keyword = activityViewModel.getSearchHintWord();
            }
            viewModel.setKeyword(keyword);
        });

        RecyclerViewUtils.configure(binding.listContainer.findViewById(R.id.list_view));
        LiveData<Location> locationLiveData = activityViewModel.getLocationLiveData(course.getPrefix());
        // Applying the current location before observing means any load started by the keyword
        // already carries it. When observe later replays the same value, it is ignored because
        // setLocationId only reloads on a change.
        if (locationLiveData.getValue() != null) {
            viewModel.setLocationId(locationLiveData.getValue().getId());
        }
        locationLiveData.observe(this, (Callback2<Location>) location -> viewModel.setLocationId(location.getId()));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after createView, so binding and viewModel exist when the dialog is built.
        loadFilterData();
    }

    public final void loadFilterData() {
        if (course == null) {
            return;
        }
        if (filterData != null) {
            // A newly built dialog has not created its content yet, so setFilterData leaves the
            // restored selection flags as they are.
            showFilterDialog(filterData);
            // Restored selections must colour the tabs at once, since the dialog may never be
            // opened, and go to the new view model so the search uses them again.
            filterDialog.refreshTabColors();
            viewModel.setFilterParams(filterDialog.joinSelectedIds(filterData.getTargetExamTypes()),
                    filterDialog.joinSelectedIds(filterData.getLectureTypes()),
                    filterDialog.joinSelectedIds(filterData.getTeachChannelTypes()),
                    filterDialog.joinSelectedIds(filterData.getPriceTypes()));
            return;
        }
        // Without saved filters, the options are fetched for the course prefix and the dialog is
        // built when they arrive.
        ApiFactory.getService().getContentConfig(course.getPrefix())
                .subscribe(new BaseRspObserver<FilterData>() {
                    @Override
                    public void onRspData(@NonNull FilterData data) {
                        showFilterDialog(data);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("filter", filterData);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    public final Boolean onGoodsClicked(String prefix, Goods goods, String fromTrace) {
        StatHelper.logCardClick(course, goods.getLectureSummary(), "课程卡片");
        RouteLauncher.openGoodsWithProvince(this, goods, prefix, fromTrace, viewModel.getLocationId());
        return true;
    }

    @Override
    public void onDestroyView() {
        filterDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        filterDialog = null;
        super.onDestroy();
    }

    /**
     * 获取筛选状态
     */
    public boolean isFilterEmpty() {
        // Reports empty before the view model exists, so callers before createView see no filters.
        return viewModel == null || viewModel.isFilterEmpty();
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public String getKeyword() {
        return keyword;
    }

    public void showFilterDialog(FilterData filterData) {
        if (filterDialog == null) {
            // The submit listener is attached only once; later calls just swap the data.
            filterDialog = new LectureFilterDialog(requireActivity(), getDialogManager(), binding.getRoot(), (targetExamType, lectureType, teachChannelType, priceType) -> {
                // setFilterParams stores the values without reloading, so outside a
                // SearchLectureActivity this callback does not refresh the list.
                viewModel.setFilterParams(targetExamType, lectureType, teachChannelType, priceType);
                FragmentActivity activity = requireActivity();
                if (activity instanceof SearchLectureActivity) {
                    ((SearchLectureActivity) activity).resetSearchHint();
                    ((SearchLectureActivity) activity).submitSearch(keyword);
                }
                StatHelper.logEvent("更多课程", course.getPrefix(), StatHelper.getFilterParams(getFilterData()));
            });
        }
        this.filterData = filterData;
        filterDialog.setFilterData(filterData);
    }
}
