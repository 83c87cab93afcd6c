/*
 * Shows downloaded notes with one tab per lecture course, each tab a DownloadNoteListFragment
 * given that course's prefix, and it reuses the materials layout. When the courses arrive,
 * onLectureCoursesLoaded builds the pager and tabs and wires the title bar's right button to
 * toggle edit mode on the page at currentPosition. onDownloadLoadEnd matches that button's
 * visibility and label to the current page's item count and edit mode, and it runs after each
 * toggle and each tab switch.
 */
package com.vallenix.android.ke.download;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.CoursePagerAdapter;

@Route({"/download/note"})
public class DownloadNoteListActivity extends BaseDownloadActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download_material_list;
    }

    @Override
    public void onLectureCoursesLoaded() {
        titleBar.setTitleResId(R.string.download_note_title);
        titleBar.setRightText(getString(R.string.edit));

        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // The cast holds because every page added below is a DownloadNoteListFragment.
                DownloadNoteListFragment downloadListFragment = (DownloadNoteListFragment) pagerAdapter.getPage(currentPosition);
                downloadListFragment.toggleEditMode();
                // Relabel right away so the button reads cancel while edit mode is on.
                onDownloadLoadEnd();
            }
        });


        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (LectureCourse lectureCourse : lectureCourses) {
            // The tab shows the course short name, and the prefix in the arguments selects the
            // note directory the fragment scans.
            creator.add(lectureCourse.getShortName(), DownloadNoteListFragment.class, BaseDownloadFragment.createArguments(lectureCourse.getPrefix()));
        }

        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentPosition still points at the tab being left, so that page's edit mode and
                // checks are cleared before the index moves; swapping these lines would reset the
                // newly selected tab instead.
                DownloadNoteListFragment downloadNoteListFragment = (DownloadNoteListFragment) pagerAdapter.getPage(currentPosition);
                downloadNoteListFragment.setEditMode(false);
                currentPosition = tab.getPosition();
                onDownloadLoadEnd();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDownloadLoadEnd() {
        DownloadNoteListFragment downloadListFragment = getCurrentFragment();
        // Before the courses load, pagerAdapter is null and there is no page, so the button hides;
        // the label is reset to edit so it is correct when the button shows again.
        if (downloadListFragment == null || downloadListFragment.getItemCount() == 0) {
            titleBar.setRightText(getString(R.string.edit));
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(true);
            if (downloadListFragment.isEditMode()) {
                titleBar.setRightText(getString(R.string.cancel));
            } else {
                titleBar.setRightText(getString(R.string.edit));
            }
        }
    }

    public final DownloadNoteListFragment getCurrentFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        return (DownloadNoteListFragment) pagerAdapter.getPage(currentPosition);
    }
}
