package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Feeds a ViewPager exactly two fixed pages, the two views given at construction.
 */
public class TwoViewPagerAdapter extends PagerAdapter {
    public View firstView;
    public View secondView;

    public TwoViewPagerAdapter(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        View view;
        // Any position other than 0 yields the second view. The same view objects are re-added
        // each time and returned as the page key, so isViewFromObject can compare by identity and
        // destroyItem can remove them.
        if (position == 0) {
            view = this.firstView;
        } else {
            view = this.secondView;
        }
        ViewUtils.addMatchParentView(viewGroup, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
