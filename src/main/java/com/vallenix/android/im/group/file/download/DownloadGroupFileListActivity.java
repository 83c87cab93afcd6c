/*
 * Builds the group-file cache screen with one tab per loaded course, each a
 * DownloadGroupFileListFragment given that course's prefix. The title bar's right button toggles
 * edit mode on the page at currentTabIndex and relabels itself. Switching tabs first turns edit
 * mode off on the page being left. updateTitleBar hides the button whenever the current page has
 * no files.
 */
package com.vallenix.android.im.group.file.download;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.CoursePagerAdapter;

@Route("/download/group/file")
public class DownloadGroupFileListActivity extends BaseDownloadActivity {

    @Override
    public void setupViews() {
        titleBar.setTitle("群文件缓存");
        titleBar.setRightText(getString(R.string.edit));
        titleBar.setBackable(true);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                // Targets the page at the index tracked by the tab listener below.
                DownloadGroupFileListFragment fragment = (DownloadGroupFileListFragment) pagerAdapter.getPage(currentTabIndex);
                fragment.toggleEditMode();
                updateTitleBar();
            }
        });

        FragmentPagerItems.Creator builder = FragmentPagerItems.with(this);
        // Tabs follow the order of courses, each titled by its short name.
        for (LectureCourse course : courses) {
            builder.add(course.getShortName(), DownloadGroupFileListFragment.class,
                    DownloadGroupFileListFragment.createArguments(course.getPrefix()));
        }

        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), builder.create());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentTabIndex still points at the old tab here, so the page being left exits
                // edit mode; for example, moving from tab 0 to tab 2 resets page 0, then the index
                // becomes 2.
                DownloadGroupFileListFragment fragment = (DownloadGroupFileListFragment) pagerAdapter.getPage(currentTabIndex);
                fragment.setEditMode(false);
                currentTabIndex = tab.getPosition();
                updateTitleBar();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download_group_file_list;
    }

    @Override
    public void updateTitleBar() {
        DownloadGroupFileListFragment fragment = getCurrentFragment();
        // With no page or no files there is nothing to edit, so the button is hidden.
        if (fragment == null || fragment.getItemCount() == 0) {
            // Reset to edit so the label is right when the button reappears.
            titleBar.setRightText(getString(R.string.edit));
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(true);
            if (fragment.isEditMode()) {
                // In edit mode the same button offers cancel.
                titleBar.setRightText(getString(R.string.cancel));
            } else {
                titleBar.setRightText(getString(R.string.edit));
            }
        }
    }

    public final DownloadGroupFileListFragment getCurrentFragment() {
        return (DownloadGroupFileListFragment) pagerAdapter.getPage(currentTabIndex);
    }
}
