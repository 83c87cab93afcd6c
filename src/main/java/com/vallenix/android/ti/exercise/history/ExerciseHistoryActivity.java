/*
 * Shows a course's exercise history as two swipeable tabs. The route fills tiCourse from the path
 * segment. onCreate first runs the base setup, then links a pager adapter to the view pager and
 * the tab bar, then records the current course prefix and quiz id as stat properties. The adapter
 * builds at most one ExerciseHistoryFragment per tab and hands it a title, the course and a
 * category id: 2 for the first tab, 1 for the second.
 */
package com.vallenix.android.ti.exercise.history;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TabBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.exercise.history.fragment.ExerciseHistoryFragment;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.QuizConfig;
import unnamed.StatHelper;

@Route({"/{tiCourse}/exercise/history"})
public class ExerciseHistoryActivity
        extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_bar)
    public TabBar tabBar;

    // Needs viewPager and tabBar to be bound already, so it is called from onCreate after
    // super.onCreate. The adapter is set before the tab bar is given the pager.
    public final void initViewPager() {
        ExerciseHistoryPagerAdapter adapter = new ExerciseHistoryPagerAdapter(this.getSupportFragmentManager(), this.tiCourse);
        this.viewPager.setAdapter(adapter);
        this.tabBar.setViewPager(this.viewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.exercise_history_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViewPager();
        // A null current prefix is recorded as an empty string rather than null. The prefix is
        // read twice, once for the check and once for the value.
        StatHelper.putProperty("course",
                CourseManager.getInstance().getCurrentPrefix() != null ? CourseManager.getInstance().getCurrentPrefix() : "");
        StatHelper.putProperty("quiz_id", QuizConfig.getInstance().getQuizId());
    }

    @Override
    public String getPageName() {
        return "practice.history";
    }

    // Hands a fragment and its arguments to the pager for each of the two positions.
    public static class ExerciseHistoryPagerAdapter
            extends BaseFragmentPagerAdapter {
        public String tiCourse;
        /**
         * These are created on first request and reused on every later getItem call for the same
         * position.
         */
        public ExerciseHistoryFragment practiceFragment;
        public ExerciseHistoryFragment paperFragment;

        public ExerciseHistoryPagerAdapter(FragmentManager fm, String course) {
            super(fm);
            this.tiCourse = course;
        }

        /**
         * Position 0 gets category 2. Any other position gets category 1. A new arguments bundle
         * is built and set on every call, even when the fragment is reused, so title and course
         * always reflect the current state.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle args;
            if (position == 0) { // 练习
                if (this.practiceFragment == null) {
                    this.practiceFragment = new ExerciseHistoryFragment();
                }
                args = new Bundle();
                args.putCharSequence("title", this.getPageTitle(position));
                args.putString("ti_course", tiCourse);
                args.putInt("category_id", 2);
                this.practiceFragment.setArguments(args);
                return this.practiceFragment;
            } else { // 试卷
                if (this.paperFragment == null) {
                    this.paperFragment = new ExerciseHistoryFragment();
                }
                args = new Bundle();
                args.putCharSequence("title", this.getPageTitle(position));
                args.putString("ti_course", tiCourse);
                args.putInt("category_id", 1);
                this.paperFragment.setArguments(args);
                return this.paperFragment;
            }
        }

        @Override
        public int getCount() {
            // Must match the two branches of getItem and getPageTitle.
            return 2;
        }

        /**
         * These titles label the tabs and are also passed as the "title" argument, which the
         * fragment uses in its empty-list message.
         */
        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            if (position == 0) { // 练习
                return "练习";
            } else { // 试卷
                return "试卷";
            }
        }
    }
}
