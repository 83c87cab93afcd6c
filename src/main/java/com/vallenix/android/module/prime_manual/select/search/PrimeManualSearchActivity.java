/*
 * Hosts a search screen whose search bar feeds a keyword into an activity-scoped view model shared
 * with one or two result tabs. Route path variables and query parameters fill the fields, and
 * onCreate copies them into the view model. It then calls setupViews, which builds the pager whose
 * fragments read those values and observe the keyword. A search posts the typed key to the view
 * model's keyword data, and each tab's fragment reacts to it.
 */
package com.vallenix.android.module.prime_manual.select.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.search.paper.SearchPaperListFragment;
import com.vallenix.android.module.prime_manual.select.search.question.SearchQuestionListFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.PrimeManualSearchViewModel;
import androidx.lifecycle.ViewModelProvider;

@Route({"/{tiCourse}/prime_manual/{lectureId}/search"})
public class PrimeManualSearchActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long lectureId;
    @RequestParam
    public int questionType = -1;
    @RequestParam
    public int rootKeypointId;

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public PrimeManualSearchViewModel viewModel;
    public SearchPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.prime_manual_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A ViewModelProvider scoped to this activity returns the same instance the tab fragments
        // get through requireActivity(), which is how the keyword and route values reach them.
        viewModel = new ViewModelProvider(this).get(PrimeManualSearchViewModel.class);
        viewModel.setTiCourse(tiCourse);
        viewModel.setLectureId(lectureId);
        viewModel.setQuestionType(questionType);
        viewModel.setRootKeypointId(rootKeypointId);

        // Runs after the setters so the fragments the pager creates find the route values already
        // in place.
        setupViews();
    }

    public final void setupViews() {
        // The pager has at most two pages, so a limit of 2 keeps every tab's fragment alive and
        // still observing the keyword while the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), questionType);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        searchBar.setListener(new SearchBar.DefaultSearchListener() {
            @Override
            public void onSearch(String key) {
                // postValue delivers on the main thread later, and a repeated key still posts; the
                // fragments decide whether to reload.
                viewModel.getKeywordData().postValue(key);
            }
        });
    }

    public static class SearchPagerAdapter extends BaseFragmentPagerAdapter {

        public int questionType;

        public SearchPagerAdapter(FragmentManager fm, int questionType) {
            super(fm);
            this.questionType = questionType;
        }

        @Override
        public int getCount() {
            // For example, questionType -1 gives 2 tabs, while 2 or 1 gives a single tab.
            return questionType == -1 ? 2 : 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Trace: questionType 1 gives one page, and position 0 is not a paper page, so that
            // single tab is the question list.
            return isPaperPage(position) ? new SearchPaperListFragment() : new SearchQuestionListFragment();
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return isPaperPage(position) ? "试卷" : "试题";
        }

        // Paper tab: the only tab when questionType is 2, otherwise the second of two tabs
        public final boolean isPaperPage(int position) {
            return 2 == questionType || (getCount() == 2 && position == 1);
        }
    }

}
