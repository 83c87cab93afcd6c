/*
 * Keeps a position-to-Fragment map beside FragmentPagerAdapter so live pages can be looked up; an
 * entry is added when the pager instantiates a page and dropped when it destroys one.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class CachedFragmentPagerAdapter extends FragmentPagerAdapter {

    public Map<Integer, Fragment> fragments = new HashMap<>();

    public CachedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // The cast assumes the superclass returns a Fragment for every position.
        fragments.put(position, (Fragment) object);
        return object;
    }

    public Fragment getFragment(int position) {
        // Returns null for any position not currently instantiated.
        return fragments.get(position);
    }
}
