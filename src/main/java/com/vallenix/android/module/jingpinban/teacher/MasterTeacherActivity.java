/*
 * Shows the teachers of one lecture as tabs over a pager, with one content page per teacher.
 * onCreate shows a loading dialog and requests the teachers for lectureId. When the data arrives
 * it is kept in teachers and handed to setupTabs, which builds the pager adapter and links the tab
 * strip to it. The tab strip calls selectInitialTab to jump to the teacherId given in the request,
 * and reports a horizontal offset that moves the selection arrow. teachers and the bound views
 * must be set before setupTabs or selectInitialTab run.
 */
package com.vallenix.android.module.jingpinban.teacher;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.JingpinbanApi;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.StatisticsLogger;

@Route("/jingpinban/{lectureId}/master_teacher")
public class MasterTeacherActivity extends BaseActivity {

    /**
     * Filled from the {lectureId} segment of the route path; used for the teacher request and
     * passed to every page.
     */
    @PathVariable
    public int lectureId;

    /**
     * Taken from the request parameters; a value of 0 or less means no teacher is preselected.
     */
    @RequestParam
    public int teacherId;
    @BindView(R.id.tab_layout)
    public AvatarTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @Nullable
    @BindView(R.id.select_arrow)
    public View selectArrow;


    /**
     * Null until the teacher request succeeds; selectInitialTab reads it, so it must be set first.
     */
    public List<Teacher> teachers;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_teacher_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is dismissed in onFinish of the observer below.
        dialogManager.showDialog(getSelf(), getString(R.string.loading));
        JingpinbanApi.getInstance()
                .getLectureTeachers(lectureId)
                .subscribe(new ApiObserverNew<BaseRsp<TeacherList>>() {
                    @Override
                    public void onFinish() {
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<TeacherList> response) {
                        teachers = response.getData().getTeachers();

                        // The pager adapter keeps this list object, so reassigning the field later
                        // does not change the pages.
                        setupTabs(teachers);
                    }
                });

        StatisticsLogger.trackWithId(60010076L);
    }

    // Moves the pager to the tab of the requested teacher and returns its index
    public final int selectInitialTab() {
        // Example: with teacher ids [5, 8, 3], teacherId 3 moves the pager to index 2 and returns
        // 2. teacherId 5 matches index 0, which the i != 0 test skips, so the loop falls through
        // and 0 is returned. That is the pager's first page anyway.
        if (teacherId > 0) {
            int size = teachers.size();
            for (int i = 0; i < size; i++) {
                if (teachers.get(i).getId() == teacherId && i != 0) {
                    viewPager.setCurrentItem(i);
                    return i;
                }
            }
        }
        return 0;
    }

    public final void setupTabs(List<Teacher> teachers) {

        // getItem builds a new page for a position, and the page gets the lecture id and that
        // position's teacher through its arguments.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return teachers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return TeacherContentFragment.newInstance(lectureId, teachers.get(position));
            }
        });

        // Passes selectInitialTab as the source of the starting index, and a consumer that moves
        // selectArrow by each reported translation.
        tabLayout.setupWithViewPager(viewPager,
                teachers,
                this::selectInitialTab,
                translationX -> {
                    selectArrow.setTranslationX(translationX);
                });

        // Only onTabSelected does work: it logs an event whenever a tab is selected. The unselect
        // and reselect callbacks are left empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                StatisticsLogger.trackWithId(60010077L);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
