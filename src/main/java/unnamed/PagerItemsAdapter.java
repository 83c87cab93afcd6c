package unnamed;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import androidx.collection.SparseArrayCompat;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

/**
 * Pager adapter over FragmentPagerItems that caches each created fragment by position through a
 * weak reference.
 */
public class PagerItemsAdapter extends FragmentPagerAdapter {

    public final FragmentPagerItems pagerItems;

    public final SparseArrayCompat<WeakReference<Fragment>> fragmentCache;

    public PagerItemsAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
        // Initial capacity is the page count.
        this.fragmentCache = new SparseArrayCompat<WeakReference<Fragment>>(pages.size());
    }

    /**
     * Return the {@link Fragment} to be displayed at {@code position}.
     */
    @Override
    public Fragment getItem(int position) {
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }

    /**
     * Drop the cached {@link Fragment} of {@code position} before destroying the item.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the item is destroyed, so getCachedFragment returns null for
        // destroyed positions.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Return the number of items in the {@link FragmentPagerItems}.
     */
    @Override
    public int getCount() {
        return pagerItems.size();
    }

    /**
     * Return the title of the item at {@code position}.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates unchanged to the base page width.
        return super.getPageWidth(position);
    }

    /**
     * Instantiate the {@link Fragment} for the current position.
     * <p>
     * This is used to cache the {@link Fragment} created.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Only Fragment results are cached; any other object is returned uncached.
        if (fragment instanceof Fragment) {
            // Weak references keep the cache from holding fragments alive after the manager lets
            // them go.
            fragmentCache.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    /**
     * Return the cached {@link Fragment} of {@code position}
     */
    public Fragment getCachedFragment(int position) {
        // Null when the position was never instantiated, was destroyed, or its fragment was
        // collected.
        WeakReference<Fragment> ref = fragmentCache.get(position);
        return ref != null ? ref.get() : null;
    }

    /**
     * Return the pager item for position {@code position}.
     */
    public FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }
}
