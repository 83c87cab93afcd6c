/*
 * Wraps another PagerAdapter and adds one virtual page at each end, so a pager can scroll past
 * either end and land on a copy of the opposite item. Virtual positions map to real ones through
 * toRealPosition, and the remaining adapter calls are forwarded to the delegate. With boundary
 * caching on, items destroyed at the first or last real position are parked rather than destroyed.
 * The next instantiateItem at that position hands back the parked item. notifyDataSetChanged drops
 * that cache.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {
    public PagerAdapter delegate;
    /**
     * Keyed by virtual position; entries are added only while boundaryCachingEnabled is true.
     */
    public SparseArray<CachedItem> cachedBoundaryItems = new SparseArray();
    public boolean boundaryCachingEnabled;

    public InfinitePagerAdapter(PagerAdapter originalDelegate) {
        this.delegate = originalDelegate;
    }

    public int getRealCount() {
        return this.delegate.getCount();
    }

    /**
     * Virtual position 0 is the extra page before the first real item, so real item 0 sits at 1.
     */
    public final int getFirstPosition() {
        return 1;
    }

    /**
     * With 5 real items, first is 1, last is 5, and virtual 6 is the extra page after them.
     */
    public final int getLastPosition() {
        return this.getFirstPosition() + this.getRealCount() - 1;
    }

    public int toVirtualPosition(int realPosition) {
        return realPosition + 1;
    }

    /**
     * Shifts back by one and wraps. With 5 real items, virtual 0 gives -1 % 5 = -1, corrected to
     * 4. Virtual 6 gives 0, and virtual 3 gives 2.
     */
    public int toRealPosition(int position) {
        int realPosition = position;
        int realCount = this.getRealCount();
        // Guards the modulo below, which would divide by zero for an empty delegate.
        if (realCount == 0) {
            return 0;
        } else {
            realPosition = (position - 1) % realCount;
            if (realPosition < 0) {
                realPosition += realCount;
            }

            return realPosition;
        }
    }

    public void setBoundaryCaching(boolean flag) {
        this.boundaryCachingEnabled = flag;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int firstPosition = this.getFirstPosition();
        int lastPosition = this.getLastPosition();
        // Fragment-based delegates receive the virtual position unmapped; all others get the real
        // one.
        int newPosition = this.delegate instanceof FragmentPagerAdapter || this.delegate instanceof FragmentStatePagerAdapter ? position : this.toRealPosition(position);
        // Parked boundary items never reach the delegate's destroyItem here; they wait in the
        // cache for the next instantiate at the same position.
        if (this.boundaryCachingEnabled && (position == firstPosition || position == lastPosition)) {
            this.cachedBoundaryItems.put(position, new CachedItem(container, newPosition, object));
        } else {
            this.delegate.destroyItem(container, newPosition, object);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    @Override
    public int getCount() {
        // Two extra virtual pages; an empty delegate reports 0.
        int realCount = this.delegate.getCount();
        return realCount == 0 ? 0 : realCount + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int newPosition = this.delegate instanceof FragmentPagerAdapter || this.delegate instanceof FragmentStatePagerAdapter ? position : this.toRealPosition(position);
        if (this.boundaryCachingEnabled) {
            // A cached item is returned once and removed, so a second instantiate at that position
            // goes to the delegate.
            CachedItem cachedItem = this.cachedBoundaryItems.get(position);
            if (cachedItem != null) {
                this.cachedBoundaryItems.remove(position);
                return cachedItem.item;
            }
        }

        return this.delegate.instantiateItem(container, newPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // A new empty cache means items parked for the old data are never returned; they are
        // dropped without a destroyItem call on the delegate.
        this.cachedBoundaryItems = new SparseArray();
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        this.delegate.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The position is forwarded unmapped, so the delegate sees the virtual index here.
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    public PagerAdapter getWrappedAdapter() {
        return this.delegate;
    }

    /**
     * Holds one parked boundary item with its container; the position argument is not stored.
     */
    public static class CachedItem {
        public ViewGroup container;
        public Object item;

        public CachedItem(ViewGroup container, int position, Object item) {
            this.container = container;
            this.item = item;
        }
    }
}
