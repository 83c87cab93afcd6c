/*
 * Serves two pre-built views to a ViewPager, using the views themselves as page keys so
 * instantiateItem and isViewFromObject agree.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Two fixed pages of the study room: the room itself and the lesson tab.
 */
public class RoomPagerAdapter extends PagerAdapter {
    public final View[] pages;

    public RoomPagerAdapter(View roomView, View tabView) {
        this.pages = new View[]{roomView, tabView};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, since instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages[position];
        // A view that still has a parent is not added again, which would throw; destroyItem
        // detaches it so it can be re-added later.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
