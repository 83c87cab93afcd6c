/*
 * Finds the page a ViewPager is showing by matching each page's left edge, less the pager's
 * padding, against the pager's horizontal scroll.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagers {

    private ViewPagers() {
    }

    /**
     * The page view whose left edge is at the pager's scroll position, i.e. the page on screen;
     * null when the pager has no such child (e.g. before the first layout).
     */
    public static View getCurrentPageView(ViewPager pager) {
        if (pager == null) {
            return null;
        }
        int scrollX = pager.getScrollX();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views are pinned in place and are not pages, so they are skipped.
            if (lp.isDecor) {
                continue;
            }
            // Example: with left padding 20 and scrollX 2160, the page whose left is 2180 is
            // returned; between pages, in mid-scroll, no page matches and null results.
            if (child.getLeft() - pager.getPaddingLeft() == scrollX) {
                return child;
            }
        }
        return null;
    }
}
