/*
 * Feeds a ViewPager two fragment pages whose count and titles come from TITLES.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.moment.question.replier.all.HotReplierListFragment;
import com.vallenix.android.moment.question.replier.all.NewReplierListFragment;

/**
 * The two replier tabs: page 0 the hot repliers, page 1 the new ones.
 */
public class ReplierPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"热门答主", "新晋答主"};

    public ReplierPagerAdapter(FragmentManager fm) {
        // With this behavior only the shown page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. Any
        // position other than 0 gives the new repliers list.
        return position == 0 ? new HotReplierListFragment() : new NewReplierListFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
