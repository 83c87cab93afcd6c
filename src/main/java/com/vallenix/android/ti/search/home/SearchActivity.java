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

/**
 * Search screen with one tab per entry in courseWithConfigs; a single entry hides the tabs.
 */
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
    @RequestParam
    public List<CourseWithConfig> courseWithConfigs;
    public SearchFragmentAdapter fragmentAdapter;
    @RequestParam
    public String tiCourseSet;
    public int tabIndex;

    public SearchActivity() {
        tabIndex = 0;
    }

    public SearchCommonQuestionFragment createCommonQuestionFragment(String s, int i, boolean flag, String s1)
    {
        return SearchCommonQuestionFragment.newInstance(s, i, flag, s1);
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
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Without a course set, two default tabs are built; the first gives question results and
        // the second paper results.
        if (StringUtils.isEmpty(tiCourseSet))
        {
            loadDefaultCourses();
        }
        // An empty tab list cannot back the pager, so the screen closes with a message.
        if (CollectionUtils.isEmpty(courseWithConfigs))
        {
            ToastUtils.show(R.string.ti_no_course_to_search);
            finish();
            return;
        } else
        {
            final SearchStatusViewModel viewModel = new ViewModelProvider(this).get(SearchStatusViewModel.class);
            // When the statuses arrive, the course set is pushed into the shared view model for
            // the fragments to observe.
            SearchStatusManager.getInstance().fetchStatuses(this, tiCourseSet, new Consumer<List<SearchStatus>>() {

                @Override
                public void accept(List<SearchStatus> list)
                {
                    viewModel.getStatusLiveData().setValue(tiCourseSet);
                }
            });
            setupViewPager();
            String s;
            // Null is logged as "".
            if (tiCourseSet != null)
            {
                s = tiCourseSet;
            } else
            {
                s = "";
            }
            LogUtils.i("courseset_id", s);
            return;
        }
    }

    public void setupViewPager()
    {
        fragmentAdapter = new SearchFragmentAdapter();
        viewPager.setAdapter(fragmentAdapter);
        char c;
        // Tabs and divider are shown (0) only for more than one entry, else gone (8).
        if (courseWithConfigs.size() > 1)
        {
            c = '\0';
        } else
        {
            c = '\b';
        }
        tabLayout.setVisibility(c);
        char c1;
        if (courseWithConfigs.size() > 1)
        {
            c1 = '\0';
        } else
        {
            c1 = '\b';
        }
        topDivider.setVisibility(c1);
        tabLayout.setupWithViewPager(viewPager);
        // The initially selected first tab gets the bold style the selection listener applies to
        // later tabs.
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
                // Switching tabs reruns the current query on the new tab; passing false separates
                // this from a search the user submits.
                tabIndex = tab.getPosition();
                String s = searchBar.getSearchText();
                viewPager.setCurrentItem(tab.getPosition());
                if (!TextUtils.isEmpty(s))
                {
                    dispatchSearch(s, tabIndex, false);
                }
                tabTextView(tab).setTypeface(Typeface.defaultFromStyle(1));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchBar.setListener(new SearchBar.DefaultSearchListener() {

            @Override
            public void onSearch(String s)
            {
                dispatchSearch(s, tabIndex, true);
            }

            @Override
            public void onSearchTextCleared()
            {
                // Fragments not yet created are skipped.
                for (int i = 0; i < courseWithConfigs.size(); i++)
                {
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

    // Assumes the fragment at index i already exists; a null here would throw.
    public final void dispatchSearch(String s, int i, boolean flag)
    {
        ((SearchBaseFragment)fragmentAdapter.getFragment(viewPager, i)).search(s, flag);
    }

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

    // Replaces any passed tabs with the two defaults, names only and no prefix.
    public final void loadDefaultCourses()
    {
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
        public CharSequence getPageTitle(int i)
        {
            return courseWithConfigs.get(i).getName();
        }

        @Override
        public Fragment getItem(int i)
        {
            // With a course set every tab is a new common question fragment for that entry's
            // prefix; otherwise index 0 is the question fragment and any other index is the paper
            // fragment, each created once and reused.
            if (!StringUtils.isEmpty(tiCourseSet))
            {
                return createCommonQuestionFragment(courseWithConfigs.get(i).getPrefix(), 1, false, "");
            }
            if (i == 0)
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
