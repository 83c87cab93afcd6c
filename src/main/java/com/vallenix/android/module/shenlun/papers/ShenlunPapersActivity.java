/*
 * Shows the paper screen as two tabs over a ViewPager: page 0 lists papers and page 1 holds a
 * LabelsFragment, both built by PapersPagerAdapter with the routed filter in their arguments. A
 * download button toggles the list adapter of the page 0 fragment between two download modes and
 * is visible only while page 0 is on screen. Tab choices go to StatisticsLogger under one event
 * id, with the first tab logged once on creation.
 */
package com.vallenix.android.module.shenlun.papers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.history.HistoryPapersFragment;
import com.vallenix.android.module.shenlun.papers.label.LabelsFragment;
import com.vallenix.android.module.shenlun.papers.paperlist.ShenlunLabelPapersFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StatisticsLogger;
import unnamed.TabPagerAdapter;

@Route(value = {"/shenlun/paper/group"}, priority = 1)
public class ShenlunPapersActivity extends BaseActivity {

    @BindView(R.id.back_arrow)
    public ImageView backView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.download_btn)
    public TextView downloadBtn;
    // Filled from the route's request parameter and handed to both fragments' arguments; the value
    // "review" picks which list fragment page 0 shows.
    @RequestParam
    public String filter;


    @Override
    public int getLayoutResId() {
        return R.layout.shenlun_papers_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        PapersPagerAdapter adapter = new PapersPagerAdapter(getSupportFragmentManager(), filter);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // the download button only applies to the first page
                if (position == 0) {
                    downloadBtn.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    downloadBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Logs the first tab's title once up front; the listener added below reports later
        // selections by the tab's text.
        StatisticsLogger.trackWithId(10020100L, "试卷类别", "推荐试卷");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                StatisticsLogger.trackWithId(10020100L, "试卷类别", tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        downloadBtn.setSelected(false);
        downloadBtn.setVisibility(View.VISIBLE);
        downloadBtn.setOnClickListener((v -> {
            FbFragment fragment = getCurrentFragment(adapter);
            // Flips the selected state first; updateDownloadBtn then sets the same state again and
            // swaps the label, so the mode below follows the new state.
            downloadBtn.setSelected(!downloadBtn.isSelected());
            updateDownloadBtn(downloadBtn.isSelected());
            // Page 0 holds a HistoryPapersFragment, or a ShenlunLabelPapersFragment when filter is
            // "review", which is why the click handles these two types.
            if (fragment instanceof HistoryPapersFragment) {
                HistoryPapersFragment historyFragment = (HistoryPapersFragment) fragment;
                // Mode -2 while the button is selected and -1 otherwise; notifyDataSetChanged
                // redraws the rows in the new mode.
                historyFragment.adapter.setDownloadMode(downloadBtn.isSelected() ? -2 : -1);
                historyFragment.adapter.notifyDataSetChanged();
            } else {
                ShenlunLabelPapersFragment labelPapersFragment = (ShenlunLabelPapersFragment) fragment;
                labelPapersFragment.labelAdapter.setDownloadMode(downloadBtn.isSelected() ? -2 : -1);
                labelPapersFragment.labelAdapter.notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));

    }

    // Resolves the fragment with adapter.instantiateItem at the index from
    // tabLayout.getVerticalScrollbarPosition(), returning it as a HistoryPapersFragment when it is
    // one and otherwise cast to ShenlunLabelPapersFragment.
    public final FbFragment getCurrentFragment(PapersPagerAdapter adapter) {
        if (adapter.instantiateItem(viewPager, tabLayout.getVerticalScrollbarPosition()) instanceof HistoryPapersFragment) {
            return (HistoryPapersFragment) adapter.instantiateItem(viewPager, tabLayout.getVerticalScrollbarPosition());
        } else {
            return (ShenlunLabelPapersFragment) adapter.instantiateItem(viewPager, tabLayout.getVerticalScrollbarPosition());
        }
    }

    // Keeps the selected state and the text in step: one label while in download mode, the other
    // when not.
    public final void updateDownloadBtn(boolean isSelected) {
        downloadBtn.setSelected(isSelected);
        downloadBtn.setText(isSelected ? "完成" : "下载");
    }

    // Builds each of its two pages once and keeps it in a field, so repeated getItem calls for a
    // position return the same fragment with the same arguments.
    public static class PapersPagerAdapter extends TabPagerAdapter {

        public LabelsFragment labelsFragment;
        public FbFragment paperFragment;
        public final String filter;

        public PapersPagerAdapter(FragmentManager fm, String filter) {
            super(fm);
            this.filter = filter;

        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (paperFragment == null) {
                    // TextUtils.equals copes with a null filter, which like any value other than
                    // "review" yields a HistoryPapersFragment.
                    paperFragment = TextUtils.equals(filter, "review") ? new ShenlunLabelPapersFragment() : new HistoryPapersFragment();

                    // Id -1 is the value ShenlunPapersViewModel.loadPage checks to use the
                    // all-papers request rather than one label's list; the name matches the page 0
                    // title.
                    Label label = new Label();
                    label.setId(-1);
                    label.setName("推荐试卷");
                    Bundle args = new Bundle();
                    args.putParcelable(Label.class.getName(), label);
                    args.putString("filter", filter);
                    paperFragment.setArguments(args);
                }
                return paperFragment;
            } else {
                // Every position other than 0 gets the labels fragment, and getCount limits
                // positions to 0 and 1.
                if (labelsFragment == null) {
                    labelsFragment = new LabelsFragment();
                    Bundle args = new Bundle();
                    args.putString("filter", filter);
                    labelsFragment.setArguments(args);
                }
                return labelsFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "推荐试卷" : "全部试卷";
        }

    }
}
