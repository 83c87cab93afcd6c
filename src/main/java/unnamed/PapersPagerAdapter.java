/*
 * Builds the paper-list tabs of one course. getCount shows one tab unless the page type is 2, and
 * getItem gives each position a PapersFragment. The course and filter go unchanged to every
 * fragment; only the API path differs.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.ti.paperlist.list.PapersFragment;

/**
 * Tabs of a course's papers: the recommended papers, and with page type 2 also all papers.
 */
public class PapersPagerAdapter extends FragmentTabPagerAdapter {
    public final String tiCourse;
    public final String filter;
    public final int pageType;

    public PapersPagerAdapter(FragmentManager fm, String tiCourse, String filter, int pageType) {
        super(fm);
        this.tiCourse = tiCourse;
        this.filter = filter;
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        // For course "x", position 0 gives android/x/papers/recommend and position 1 gives
        // android/x/papers.
        String apiPath = position == 0
                ? String.format("android/%s/papers/recommend", tiCourse)
                : String.format("android/%s/papers", tiCourse);
        return PapersFragment.newInstance(tiCourse, filter, null, apiPath);
    }

    @Override
    public int getCount() {
        return pageType == 2 ? 2 : 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow getItem: the first tab is the recommended list and the second the full
        // list.
        return position == 0 ? "推荐" : "全部";
    }
}
