/*
 * Remembers the selected pager position. On each change it sends invisible() to the fragment at
 * the old position and then visible() to the one at the new position. Fragments come from a
 * CardPagerAdapter; with any other adapter, or with a fragment that is not a VisibilityCallback,
 * nothing is called.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tells the pages of a ViewPager when they are shown and hidden: on a page change the old page's
 * fragment hears invisible() and the new one visible(), for fragments that are VisibilityCallbacks.
 */
public class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager viewPager;
    public int currentPosition;

    public PageIndicatorListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Starts from the pager's current item, so reselecting the page already shown is not
        // treated as a change.
        this.currentPosition = viewPager.getCurrentItem();
    }

    /** currentPosition -1 makes the first page selected count as a change. */
    public PageIndicatorListener(ViewPager viewPager, int currentPosition) {
        this.viewPager = viewPager;
        this.currentPosition = currentPosition;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == currentPosition) {
            return;
        }
        // On the first change after the constructor taking -1, this call asks the adapter for
        // position -1.
        notifyPage(currentPosition, false);
        currentPosition = position;
        notifyPage(position, true);
    }

    public final void notifyPage(int position, boolean visible) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof CardPagerAdapter)) {
            return;
        }
        Fragment fragment = ((CardPagerAdapter) adapter).getFragment(position);
        if (fragment instanceof VisibilityCallback) {
            if (visible) {
                ((VisibilityCallback) fragment).visible();
            } else {
                ((VisibilityCallback) fragment).invisible();
            }
        }
    }
}
