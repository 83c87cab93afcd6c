/*
 * Download screen reached through the "/download/lecture" route, with one tab for each course the
 * API returns. Each tab is a DownloadLectureListFragment for that course's prefix. The title bar's
 * right button toggles edit mode on the current page. After a toggle, a tab change or a page's
 * load-end broadcast, onDownloadLoadEnd re-reads that page: it hides the button when the page is
 * empty and labels it edit or cancel otherwise. currentPosition links the tab listener, the button
 * and getCurrentFragment.
 */
package com.vallenix.android.ke.download;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.CoursePagerAdapter;
import unnamed.StatisticsLogger;

@Route({"/download/lecture"})
public class DownloadLectureListActivity extends BaseDownloadActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download_lecture_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a view event each time the screen comes to the foreground, after the base class has
        // registered its receiver.
        StatisticsLogger.getInstance().onEvent(getSelf(), "download");
    }

    @Override
    public void onDownloadLoadEnd() {
        DownloadLectureListFragment fragment = getCurrentFragment();
        // An empty or not yet created page hides the button. Its text is still reset to edit, so
        // it reads correctly when shown again.
        if(fragment == null || fragment.getItemCount() == 0) {
            titleBar.setRightText(getString(R.string.edit));
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(true);
            if(fragment.isEditMode()) {
                titleBar.setRightText(getString(R.string.cancel));
            } else {
                titleBar.setRightText(getString(R.string.edit));
            }
        }
    }

    @Override
    public void onLectureCoursesLoaded() {
        titleBar.setTitle("课程缓存");
        titleBar.setRightText(getString(R.string.edit));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                DownloadLectureListFragment fragment =
                        (DownloadLectureListFragment) pagerAdapter.getFragment(currentPosition);
                if(fragment != null) {
                    fragment.toggleEditMode();
                }
                // Runs after the toggle so the label reflects the new mode: entering edit mode
                // shows cancel.
                onDownloadLoadEnd();
            }
        });
        FragmentPagerItems.Creator builder = FragmentPagerItems.with(this);
        for (LectureCourse lectureCourse : lectureCourses) {
            // The tab title is the course's short name, and its prefix becomes that fragment's
            // course prefix.
            builder.add(lectureCourse.getShortName(), DownloadLectureListFragment.class,
                            BaseDownloadFragment.createArguments(lectureCourse.getPrefix()));
        }

        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), builder.create());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentPosition still holds the previous tab at this point. Edit mode is
                // therefore turned off on the page being left before the index moves to the new
                // tab.
                DownloadLectureListFragment fragment =
                        (DownloadLectureListFragment) pagerAdapter.getFragment(currentPosition);
                if (fragment != null) {
                    fragment.setEditMode(false);
                }
                currentPosition = tab.getPosition();
                onDownloadLoadEnd();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    public final DownloadLectureListFragment getCurrentFragment() {
        // Null before the courses load, because the adapter is only built in
        // onLectureCoursesLoaded. Callers still check the returned page for null.
        if(pagerAdapter == null) {
            return null;
        }
        return (DownloadLectureListFragment) pagerAdapter.getFragment(currentPosition);
    }
}
