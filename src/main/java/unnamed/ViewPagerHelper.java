package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    /**
     * Returns the view of the pager's current page.
     */
    public static View getCurrentPageView(ViewPager pager) {
        return ViewPagers.getCurrentPageView(pager);
    }
}
