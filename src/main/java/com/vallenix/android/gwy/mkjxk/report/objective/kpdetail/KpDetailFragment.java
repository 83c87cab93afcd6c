/*
 * Shows one top-level key point group as a tabbed pager of its sub key points. It finds the group
 * by id in the activity-scoped KpDetailViewModel list, then builds a child pager with one
 * KpDetailContentFragment per sub key point. setupTabTitles gives each tab a custom title view
 * whose text is 16sp when selected and 14sp otherwise. When showBack is true, a back button
 * appears and the tab row is pushed below the status bar.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.FragmentTabPagerAdapter;
import unnamed.KeyPointGroup;
import unnamed.NavigationBarUtils;
import androidx.viewpager.widget.PagerAdapter;
import androidx.lifecycle.ViewModelProviders;

public class KpDetailFragment extends FbFragment {
    @BindView(R.id.tab_container)
    public ViewGroup tabContainer;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.pager)
    public FbViewPager pager;
    @BindView(R.id.back)
    public ImageView back;
    public int jamAnalysisLessonId;
    public int keyPointLevel1Id;
    /**
     * The activity passes its hideTabs value here, so this is true only when the activity's own
     * tab row is hidden.
     */
    public boolean showBack;
    /**
     * Kept as a field so setupTabTitles can read page titles after the tabs are created.
     */
    public PagerAdapter pagerAdapter;

    public static KpDetailFragment newInstance(int jamAnalysisLessonId, int keyPointLevel1Id, boolean showBack) {
        KpDetailFragment f = new KpDetailFragment();
        Bundle args = new Bundle();
        args.putInt("jamAnalysisLessonId", jamAnalysisLessonId);
        args.putInt("keyPointLevel1Id", keyPointLevel1Id);
        args.putBoolean("showBack", showBack);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return View.inflate(getFbActivity(), R.layout.mkds_kp_detail_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        jamAnalysisLessonId = getArguments().getInt("jamAnalysisLessonId");
        keyPointLevel1Id = getArguments().getInt("keyPointLevel1Id");
        showBack = getArguments().getBoolean("showBack");

        // Scoped to the activity, so this is the instance KpDetailActivity filled in onCreate
        // before creating the pager.
        KpDetailViewModel kpDetailViewModel = ViewModelProviders.of(getActivity()).get(KpDetailViewModel.class);
        List<KeyPointGroup> keyPoints = kpDetailViewModel.getKeyPointList();
        KeyPointGroup selectedPoint = null;
        // Linear scan; the first group whose top-level id matches wins.
        for (KeyPointGroup point : keyPoints) {
            if (point.keyPoint.keypointId == keyPointLevel1Id) {
                selectedPoint = point;
                break;
            }
        }
        showKeyPoint(selectedPoint);
    }

    public final void showKeyPoint(KeyPointGroup keyPointGroup) {
        if (showBack) {
            back.setVisibility(View.VISIBLE);
            // The cast relies on tabContainer sitting in a LinearLayout. The status bar height as
            // top margin keeps the row clear of the status bar that KpDetailActivity made
            // translucent.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
            params.topMargin = NavigationBarUtils.getStatusBarHeight();
            tabContainer.setLayoutParams(params);
        } else {
            back.setVisibility(View.GONE);
        }
        pagerAdapter = new KeyPointLevelPagerAdapter(keyPointGroup);
        pager.setAdapter(pagerAdapter);

        // setupWithViewPager creates the tabs from the adapter's count and titles, so
        // setupTabTitles must run after it, or there would be no tabs to customize.
        tabLayout.setupWithViewPager(pager);
        setupTabTitles();
    }

    @OnClick
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    public final void setupTabTitles() {
        // Tab 0 starts at 16sp because the pager opens on page 0; the listener below keeps the
        // sizes in step afterwards.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.mkds_kp_detail_tab_item);
            TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
            tabTitleHolder.titleView.setText(pagerAdapter.getPageTitle(i));

            if (i == 0) {
                tabTitleHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                tabTitleHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
        // Because the listener is added after the initial tabs are built, only later selection
        // changes resize the titles.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Skips tabs that have no custom view.
                if (tab.getCustomView() == null) {
                    return;
                }
                TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
                tabTitleHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null){
                    return;
                }
                TabTitleHolder tabTitleHolder = new TabTitleHolder(tab.getCustomView());
                tabTitleHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Wraps a tab's custom view to reach its title TextView.
     */
    public class TabTitleHolder {
        public TextView titleView;

        public TabTitleHolder(View view) {
            titleView = view.findViewById(R.id.tab_title);
        }
    }

    /**
     * Uses the child fragment manager so the nested content pages belong to this fragment, not to
     * the activity.
     */
    public class KeyPointLevelPagerAdapter
            extends FragmentTabPagerAdapter {
        public KeyPointGroup keyPointGroup;

        public KeyPointLevelPagerAdapter(KeyPointGroup keyPointGroup) {
            super(getChildFragmentManager());
            this.keyPointGroup = keyPointGroup;
        }

        @Override
        public int getCount() {
            // One page per sub key point; for example, a group with 3 sub key points gives 3 tabs.
            return keyPointGroup.subKeyPoints.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return keyPointGroup.subKeyPoints.get(position).keypointName;
        }

        @Override
        public Fragment getItem(int position) {
            // Each content page receives both the parent's top-level id and its own sub key point
            // id.
            return KpDetailContentFragment.newInstance(jamAnalysisLessonId,
                    keyPointGroup.keyPoint.keypointId, keyPointGroup.subKeyPoints.get(position).keypointId);
        }
    }
}
