/*
 * Lists the user's own lectures that match a typed keyword. onCreate hides the result header and
 * creates the view model with a callback that shows the match count. It then sends search-bar
 * input to the view model and requests the course config. The list itself is only built in
 * setupList, once that request returns, whether it succeeded or failed. The view model is shared
 * by several parts: it takes keywords, reports totals, and backs both the adapter's load-more and
 * the list helper.
 */
package com.vallenix.android.ke.search.my;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.databinding.KeSearchMineLectureActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiFactory;
import unnamed.ArrayListAdapter;
import unnamed.LectureCourseAdapter;
import unnamed.LectureViewHolder;

/**
 * Searches the user's own lectures by keyword. The course config is loaded first, since each
 * result row opens its lecture under its course's prefix.
 */
@Route("/lecture/search/mine")
public class SearchMyLectureActivity extends BaseActivity {

    @ViewBinding
    public KeSearchMineLectureActivityBinding binding;

    public SearchMyLectureViewModel viewModel;
    /**
     * Holds nothing usable until setupList calls init with the view model and adapter, which
     * happens only after the config request returns.
     */
    public ArrayListAdapter<Lecture, Integer, LectureViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ke_search_mine_lecture_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.resultHeader.setVisibility(View.GONE);
        // Runs with each reported total: a total of 12 gives the header text 共找到12门课程. The header
        // stays hidden until the first report.
        viewModel = new SearchMyLectureViewModel(total -> {
            binding.resultHeader.setVisibility(View.VISIBLE);
            binding.resultHeader.setText(String.format("共找到%s门课程", total));
        });
        binding.searchBar.setListener(new SearchBar.DefaultSearchListener() {
            @Override
            public void onSearch(String query) {
                viewModel.setKeyword(query);
            }

            @Override
            public boolean onCancel() {
                // Cancel closes the page, and returning true marks the cancel as handled.
                finish();
                return true;
            }
        });
        ApiFactory.getService().getCoursesConfig().subscribe(new ApiObserverNew<BaseRsp<Map<Integer, LectureCourse>>>(this) {
            @Override
            public void onData(BaseRsp<Map<Integer, LectureCourse>> rsp) {
                // A missing config map is replaced by an empty one, so the list is still built,
                // just with no course entries to look up.
                setupList(rsp.getData() != null ? rsp.getData() : new HashMap<>());
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // A failed config request still builds the list, with no courses, so searching
                // keeps working.
                setupList(new HashMap<>());
            }
        });
    }

    public void setupList(Map<Integer, LectureCourse> courses) {
        // Reads viewModel, which onCreate sets before it makes the request whose callback leads
        // here.
        LectureCourseAdapter adapter = new LectureCourseAdapter(viewModel::loadMore, courses);
        listHelper.init(this, viewModel, adapter, false);
    }
}
