/*
 * FragmentPagerAdapter that keeps the user-visible-hint behaviour and finds a page's fragment by
 * rebuilding the tag FragmentPagerAdapter gives it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of tab pages; each page's fragment is kept by the fragment manager and can be
 * looked up again once created.
 */
public abstract class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentTabPagerAdapter(FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps setUserVisibleHint calls on page fragments instead
        // of capping the lifecycle of pages off screen at STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fm;
    }

    /**
     * The fragment already created for position in container, or null when it does not exist yet.
     */
    public Fragment getFragment(ViewGroup container, int position) {
        // Built from getItemId, so it follows a subclass that overrides it; pager id 42 and item
        // id 3 give "android:switcher:42:3".
        return fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
    }

    /**
     * The tag FragmentPagerAdapter gives the fragment of page position (item id = position) in
     * viewPager.
     */
    public static String makeFragmentTag(ViewPager viewPager, int position) {
        // Uses position directly, so this tag matches only while getItemId returns the position.
        return "android:switcher:" + viewPager.getId() + ":" + position;
    }
}
