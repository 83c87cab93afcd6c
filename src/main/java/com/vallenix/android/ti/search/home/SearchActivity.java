/*
 * Search screen holding one tab and page per course, with a shared search bar on top. onCreate
 * either takes the routed course list or fills in two default entries, then builds the pager. The
 * tab listener and the search-bar listener send the current query to the fragment on the selected
 * page through dispatchSearch. When no course set is given, the adapter keeps a single question
 * fragment and a single paper fragment; with a course set, each page gets a new common-question
 * fragment for that course's prefix.
 */
package com.vallenix.android.ti.search.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.model.SearchStatus;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.FragmentTabPagerAdapter;
import unnamed.LogUtils;
import unnamed.SearchStatusViewModel;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProvider;

@Route({"/ti/search"})
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.top_divider)
    public View topDivider;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;
    // Courses to search, one tab each; loadDefaultCourses may replace its contents.
    @RequestParam
    public List<CourseWithConfig> courseWithConfigs;
    public SearchFragmentAdapter fragmentAdapter;
    // Course-set key; when it is empty the screen falls back to the two default tabs.
    @RequestParam
    public String tiCourseSet;
    // Index of the selected tab, used by the search bar to pick the target page; starts at the
    // first tab.
    public int tabIndex;

    public SearchActivity() {
        tabIndex = 0;
    }

    public SearchCommonQuestionFragment createCommonQuestionFragment(String tiCourse, int searchType, boolean initData, String searchContent)
    {
        return SearchCommonQuestionFragment.newInstance(tiCourse, searchType, initData, searchContent);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.ti_search_activity;
    }

    @Override
    public String getPageId()
    {
        return "practice.search";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no course set the list is reset to the defaults, so the emptiness check below can
        // only fail when a course set was given with no courses.
        if (StringUtils.isEmpty(tiCourseSet))
        {
            loadDefaultCourses();
        }
        if (CollectionUtils.isEmpty(courseWithConfigs))
        {
            ToastUtils.show(R.string.ti_no_course_to_search);
            finish();
            return;
        } else
        {
            final SearchStatusViewModel viewModel = new ViewModelProvider(this).get(SearchStatusViewModel.class);
            // When the statuses arrive, the course-set key is published to the shared view model;
            // the fetched list itself is not used here.
            SearchStatusManager.getInstance().fetchStatuses(this, tiCourseSet, new Consumer<List<SearchStatus>>() {

                @Override
                public void accept(List<SearchStatus> list)
                {
                    viewModel.getStatusLiveData().setValue(tiCourseSet);
                }
            });
            setupViewPager();
            String courseSetId;
            // Null is logged as "" so the log call never gets a null value.
            if (tiCourseSet != null)
            {
                courseSetId = tiCourseSet;
            } else
            {
                courseSetId = "";
            }
            LogUtils.i("courseset_id", courseSetId);
            return;
        }
    }

    public void setupViewPager()
    {
        fragmentAdapter = new SearchFragmentAdapter();
        viewPager.setAdapter(fragmentAdapter);
        char tabVisibility;
        // Tabs and divider are shown only for more than one course; a single course shows just its
        // page.
        if (courseWithConfigs.size() > 1)
        {
            tabVisibility = '\0';
        } else
        {
            tabVisibility = '\b';
        }
        tabLayout.setVisibility(tabVisibility);
        char dividerVisibility;
        if (courseWithConfigs.size() > 1)
        {
            dividerVisibility = '\0';
        } else
        {
            dividerVisibility = '\b';
        }
        topDivider.setVisibility(dividerVisibility);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is bolded by hand because the selection listener is added afterwards and
        // is not called for the tab that starts selected.
        if (tabLayout.getTabCount() > 1)
        {
            tabTextView(tabLayout.getTabAt(0)).setTypeface(Typeface.defaultFromStyle(1));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabTextView(tab).setTypeface(Typeface.defaultFromStyle(0));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving to another tab re-runs a non-empty query on the new page without forcing
                // it, so the page can keep results it already has.
                tabIndex = tab.getPosition();
                String query = searchBar.getSearchText();
                viewPager.setCurrentItem(tab.getPosition());
                if (!TextUtils.isEmpty(query))
                {
                    dispatchSearch(query, tabIndex, false);
                }
                tabTextView(tab).setTypeface(Typeface.defaultFromStyle(1));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchBar.setListener(new SearchBar.DefaultSearchListener() {

            @Override
            public void onSearch(String query)
            {
                // An explicit search from the bar is forced on the current page.
                dispatchSearch(query, tabIndex, true);
            }

            @Override
            public void onSearchTextCleared()
            {
                for (int i = 0; i < courseWithConfigs.size(); i++)
                {
                    // Pages that have not been created yet come back null and are skipped.
                    SearchBaseFragment searchbasefragment = (SearchBaseFragment)fragmentAdapter.getFragment(viewPager, i);
                    if (searchbasefragment != null)
                    {
                        searchbasefragment.clearResults();
                        searchbasefragment.resetSearch();
                    }
                }

            }
        });
    }

    // Assumes the fragment at index position already exists; a null here would throw.
    public final void dispatchSearch(String query, int position, boolean force)
    {
        ((SearchBaseFragment)fragmentAdapter.getFragment(viewPager, position)).search(query, force);
    }

    // Returns the first TextView child of the tab's view; when there is none it returns a new
    // detached TextView, so callers can set a typeface without a null check.
    public static TextView tabTextView(TabLayout.Tab tab)
    {
        for (int i = 0; i < tab.view.getChildCount(); i++)
        {
            if (tab.view.getChildAt(i) instanceof TextView)
            {
                return (TextView) tab.view.getChildAt(i);
            }
        }
        return new TextView(tab.view.getContext());
    }

    public final void loadDefaultCourses()
    {
        // An existing list is cleared in place rather than replaced, which also empties the list
        // object that came in as a route parameter.
        if (!CollectionUtils.isEmpty(courseWithConfigs))
        {
            courseWithConfigs.clear();
        } else
        {
            courseWithConfigs = new ArrayList();
        }
        CourseWithConfig coursewithconfig = new CourseWithConfig();
        coursewithconfig.setName(getString(R.string.ti_question));
        courseWithConfigs.add(coursewithconfig);
        coursewithconfig = new CourseWithConfig();
        coursewithconfig.setName(getString(R.string.ti_paper));
        courseWithConfigs.add(coursewithconfig);
    }

    // Page count and titles come straight from courseWithConfigs, so the list must be set before
    // the adapter is attached.
    public class SearchFragmentAdapter extends FragmentTabPagerAdapter {

        public SearchQuestionFragment questionFragment;
        public SearchPaperFragment paperFragment;

        public SearchFragmentAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount()
        {
            return courseWithConfigs.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position)
        {
            return courseWithConfigs.get(position).getName();
        }

        @Override
        public Fragment getItem(int position)
        {
            // With a course set, every position gets a new common-question fragment built from
            // that course's prefix.
            if (!StringUtils.isEmpty(tiCourseSet))
            {
                return createCommonQuestionFragment(courseWithConfigs.get(position).getPrefix(), 1, false, "");
            }
            // Without a course set, position 0 is the question page and any other position the
            // paper page; each is created once and reused.
            if (position == 0)
            {
                if (questionFragment == null)
                {
                    questionFragment = SearchQuestionFragment.newInstance(tiCourseSet, 1, false, "");
                }
                return questionFragment;
            }
            if (paperFragment == null)
            {
                paperFragment = SearchPaperFragment.newInstance(tiCourseSet);
            }
            return paperFragment;
        }

    }

}
