/*
 * Shows the key point detail screen for one lesson report, taking the lesson id, the report extra
 * and the top-level key point groups as route request parameters. onCreate stops early when the
 * lesson id is 0 or the group list is null or empty. Otherwise it stores the list and the extra in
 * the activity-scoped KpDetailViewModel, then builds a pager with one KpDetailFragment per group.
 * The tab row is shown only for two or more groups; when it is hidden, each page is told to show
 * its own back button instead.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.FragmentTabPagerAdapter;
import unnamed.KeyPointGroup;
import unnamed.StatusBarUtils;
import androidx.lifecycle.ViewModelProviders;

@Route({"/jam_analysis/online_report/kp_detail"})
public class KpDetailActivity
        extends BaseActivity {
    @RequestParam
    public JamReportExtra jamReportExtra;
    @RequestParam
    public int jamAnalysisLessonId;
    @RequestParam
    public List<KeyPointGroup> reportHomeKeyPoints;
    @BindView(R.id.tab_container)
    public View tabContainer;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.report_content)
    public FbViewPager reportContentPager;

    @Override public int getLayoutResId() {
        return R.layout.mkds_kp_detail_activity;
    }

    // Color 0 is fully transparent ARGB, so together with the translucent flag the layout draws
    // behind the status bar, and light mode keeps the status bar icons readable on a light
    // background.
    @Override public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    // Called by the generated binding from the back view's debounced click listener.
    @OnClick
    public void onBackClicked() {
        onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不传 jamAnalysisLessonId 默认值是0
        if (jamAnalysisLessonId == 0 || reportHomeKeyPoints == null || reportHomeKeyPoints.size() == 0) {
            // Returning here leaves the pager with no adapter and the ViewModel unset, so the
            // screen shows only its empty layout.
            return;
        }
        // Activity scope lets KpDetailFragment and KpDetailSubCommentView, which both call
        // ViewModelProviders.of on the activity, read this same list and extra. It must be filled
        // before setupTabs creates the pages that read it.
        KpDetailViewModel kpDetailViewModel = ViewModelProviders.of(this).get(KpDetailViewModel.class);
        kpDetailViewModel.setKpList(reportHomeKeyPoints);
        kpDetailViewModel.setReportExtra(jamReportExtra);
        setupTabs(reportHomeKeyPoints);
    }

    public final void setupTabs(List<KeyPointGroup> keyPointList) {
        // With one group there is nothing to switch between, so the tab row is hidden.
        if (keyPointList.size() > 1) {
            tabContainer.setVisibility(View.VISIBLE);

            tabLayout.setupWithViewPager(reportContentPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Only the selected tab keeps the rounded white background; leaving a tab
                    // clears it.
                    tab.view.setBackground(null);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.view.setBackgroundResource(R.drawable.round_btn_corner15_white);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            tabContainer.setVisibility(View.GONE);
        }

        // The adapter must be built after the visibility is set, because its hideTabs field reads
        // tabContainer's visibility when it is constructed. For example, with one group the row is
        // GONE, hideTabs is true and the single page shows a back button.
        KeyPointPagerAdapter pagerAdapter = new KeyPointPagerAdapter(keyPointList);
        reportContentPager.setAdapter(pagerAdapter);
    }

    // Inner class, so it reaches the activity's tabContainer and jamAnalysisLessonId directly.
    public class KeyPointPagerAdapter
            extends FragmentTabPagerAdapter {
        // 父级 tab 隐藏时，子页面显示返回按钮
        public boolean hideTabs = tabContainer.getVisibility() != View.VISIBLE;
        public List<KeyPointGroup> keyPoints;

        public KeyPointPagerAdapter(List<KeyPointGroup> keyPoints) {
            super(getSupportFragmentManager());
            this.keyPoints = keyPoints;
        }

        @Override
        public int getCount() {
            return keyPoints.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return keyPoints.get(position).keyPoint.keypointName;
        }

        @Override
        public Fragment getItem(int position) {
            // Only the group's top-level id is passed; KpDetailFragment looks the group up again
            // in the shared ViewModel list.
            return KpDetailFragment.newInstance(jamAnalysisLessonId,
                    keyPoints.get(position).keyPoint.keypointId, hideTabs);
        }
    }
}
