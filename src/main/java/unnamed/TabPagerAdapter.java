/*
 * Base FragmentPagerAdapter for subclasses that supply the pages; pages off screen stay at most
 * started and are never resumed.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter for tab pages; only the current page is resumed.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
