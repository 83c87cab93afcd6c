/*
 * Hosts a tabbed pager with one FavoriteEpisodeListFragment per displayed course, and owns the
 * edit mode shared by the title bar and the visible tab. The right title-bar button calls
 * toggleEditMode, which records the visible fragment in currentFragment and pushes the flag to it.
 * Switching tabs or pressing back leaves edit mode. The fragment does the selecting and deleting,
 * then calls back into toggleEditMode after an unfavorite. createEpisodesRequest pages favorites
 * for coursePrefix, which is the value last passed to showDownloadSelect.
 */
package com.vallenix.android.ke.favorite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.my.home.BaseLectureListActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeStatistics;
import io.reactivex.Observable;
import unnamed.ListUtils;
import unnamed.ApiFactory;

@Route("/episode/favorite/list")
public class FavoriteEpisodeListActivity extends BaseLectureListActivity {

    /**
     * Mirrors the title-bar label: true while it reads the done text, false while it reads the
     * edit text.
     */
    public boolean editing = false;
    /**
     * Set only by showDownloadSelect, so it stays null until that runs; the exposure report and
     * createEpisodesRequest read it as it stands.
     */
    public String coursePrefix;
    /**
     * The fragment that last received setEditMode(true), so onPageSelected can turn edit mode off
     * on the tab being left.
     */
    public FavoriteEpisodeListFragment currentFragment;


    /**
     * Remembers the prefix before delegating, so later favorite requests from this activity target
     * the course whose header was tapped.
     */
    @Override
    public void showDownloadSelect(String coursePrefix, ArrayList<Episode> episodes) {
        this.coursePrefix = coursePrefix;
        super.showDownloadSelect(coursePrefix, episodes);
    }


    /**
     * Resets the flag and label, then rebuilds the pager through setupViewPager instead of calling
     * setEditMode(false) on the fragment.
     */
    public final void exitEditMode() {
        this.editing = false;
        binding.titleBar.setRightText(getResources().getString(R.string.edit));
        setupViewPager();
    }


    /**
     * Wires the right button to toggleEditMode and reports page exposure with whatever
     * coursePrefix holds at this point.
     */
    public void initTitleBar2() {
        binding.titleBar.setTitle(getString(R.string.favorite_title_bar));
        binding.titleBar.setRightText(getResources().getString(R.string.edit));

        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                toggleEditMode();
            }
        });

        EpisodeStatistics.reportExposure(this, EpisodeStatistics.FAVORITE_PAGE, coursePrefix);
    }

    /**
     * Adds one tab per course kept by filterDisplayedCourses, passing each course's prefix and
     * short name as fragment arguments.
     */
    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator pagerItems = FragmentPagerItems.with(this);

        List<LectureCourse> filterDisplayedCourses = LectureCourse.filterDisplayedCourses(courses);
        for (LectureCourse course : filterDisplayedCourses) {
            pagerItems.add(course.getShortName(),
                    FavoriteEpisodeListFragment.class,
                    FavoriteEpisodeListFragment.newArguments(course.getPrefix(), course.getShortName()));
        }
        return pagerItems;
    }

    /**
     * Returns null when the pager adapter is not built yet or when the visible page is not a
     * favorite list, so callers must check.
     */
    public final FavoriteEpisodeListFragment getCurrentFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        int curItemIndex = binding.viewPager.getCurrentItem();
        Fragment item = pagerAdapter.getPage(curItemIndex);
        if (item instanceof FavoriteEpisodeListFragment) {
            return ((FavoriteEpisodeListFragment) item);
        }
        return null;
    }

    /**
     * Does nothing at all when no favorite fragment is visible, which keeps editing and the label
     * unchanged.
     */
    public void toggleEditMode() {
        currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            editing = !editing;
            if (editing) {
                binding.titleBar.setRightText("完成");
            } else {
                binding.titleBar.setRightText("编辑");
            }
            currentFragment.setEditMode(editing);
        }
    }

    /**
     * Back first leaves edit mode; only a second press closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (editing) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar2();
    }

    @Override
    public String getPageName() {
        return "myCollection.page";
    }

    /**
     * Clears edit mode on the previously stored fragment before re-pointing currentFragment,
     * because after the switch getCurrentFragment returns the new tab.
     */
    @Override
    public void onPageSelected(int position) {
        // 切换 tab 时退出编辑状态
        if (editing){
            editing = !editing;
            binding.titleBar.setRightText("编辑");
            if (currentFragment != null){
                currentFragment.setEditMode(false);
            }
            currentFragment = getCurrentFragment();
        }
    }

    /**
     * The page argument is not sent; only the offset and size reach the favorites request.
     */
    @Override
    public Observable<BaseRsp<List<Episode>>> createEpisodesRequest(int page, int from, int size) {
        return ApiFactory.getService().getFavoriteEpisodes(coursePrefix, from, size)
                .map(baseRsp -> {
                    BaseRsp<List<Episode>> rsp = new BaseRsp<>();
                    rsp.setCode(baseRsp.getCode());
                    rsp.setMsg(baseRsp.getMsg());
                    rsp.total = baseRsp.getTotal();
                    // The data field is left unset when the list is empty, and otherwise filled
                    // with a fresh list typed as Episode.
                    if (ListUtils.isNotEmpty(baseRsp.getData())) {
                        List<Episode> list = new ArrayList<>();
                        list.addAll(baseRsp.getData());
                        rsp.setData(list);
                    }
                    return rsp;
                });
    }

}
