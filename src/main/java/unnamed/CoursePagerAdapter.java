/*
 * Fragment pager adapter that also tracks whether the app bar is expanded. It pushes that state to
 * every GoodsFragment page as the page's pull-to-refresh switch.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pager of course pages. Whether the app bar above is expanded is passed to pages that can pull to
 * refresh, which is only allowed while it is.
 */
public class CoursePagerAdapter extends FragmentPagerItemAdapter {
    public boolean appBarExpanded = true;

    public CoursePagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    public Fragment getFragment(int position) {
        return getPage(position);
    }

    public void setAppBarExpanded(boolean expanded) {
        // A call with an unchanged state returns at once, so pages are touched only on a real
        // change.
        if (appBarExpanded == expanded) {
            return;
        }
        appBarExpanded = expanded;
        for (int i = 0; i < getCount(); i++) {
            Fragment page = getPage(i);
            // Pages of any other type, or a null page, fail the instanceof test and are skipped.
            if (page instanceof com.vallenix.android.ke.home.GoodsFragment) {
                ((com.vallenix.android.ke.home.GoodsFragment) page).setRefreshEnabled(expanded);
            }
        }
    }
}
