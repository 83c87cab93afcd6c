package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {
    /**
     * Returns the view of the pager's current page.
     */
    public static View getCurrentPageView(ViewPager pager) {
        return ViewPagers.getCurrentPageView(pager);
    }

    /**
     * Keeps the neighbouring pages laid out, so a page can be measured as soon as it is selected.
     */
    public void attach(ViewPager2 pager) {
        pager.setOffscreenPageLimit(1);
    }
}
