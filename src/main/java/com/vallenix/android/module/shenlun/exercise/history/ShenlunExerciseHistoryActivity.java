/*
 * Shows the shenlun exercise history in two tabs over a ViewPager. onCreate makes the back arrow
 * finish the screen and sets a HistoryPagerAdapter on the pager. It then links the TabLayout to
 * the pager, so the tab labels come from the adapter's getPageTitle.
 */
package com.vallenix.android.module.shenlun.exercise.history;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.exercise.history.fragment.ShenlunPaperHistoryFragment;
import com.vallenix.android.module.shenlun.exercise.history.fragment.ShenlunQuestionHistoryFragment;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.TabPagerAdapter;

/**
 * Shenlun exercise history: paper exercises (套题) and single-question exercises (单题) in two tabs.
 */
@Route(value = {"/shenlun/exercise/history"}, priority = 1)
public class ShenlunExerciseHistoryActivity extends BaseActivity {

    @BindView(R.id.back_arrow)
    public ImageView backView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.shenlun_exercise_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backView.setOnClickListener(v -> finish());
        viewPager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getPageName() {
        return "shenlun.exercise.history";
    }

    // Builds the two history pages on request, with a new fragment and a new argument bundle on
    // each getItem call.
    public static class HistoryPagerAdapter extends TabPagerAdapter {

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the paper fragment and any other position the question fragment.
            // Each fragment gets ARG_TYPE set to "paper" or "question", which
            // ShenlunPaperHistoryFragment.getHistoryType reads.
            Fragment fragment = position == 0 ? new ShenlunPaperHistoryFragment() : new ShenlunQuestionHistoryFragment();
            Bundle args = new Bundle();
            args.putString(ShenlunPaperHistoryFragment.ARG_TYPE, position == 0 ? "paper" : "question");
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // There are two pages, matching the two cases in getItem and getPageTitle.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "套题" : "单题";
        }
    }
}
