/*
 * Maps a fixed list of search target types to result tabs. The position in TARGET_TYPES selects
 * both the fragment class in getItem and the title in TITLES. The FragmentPagerAdapter base class
 * calls getItem only when a page has no existing fragment. instantiateItem and destroyItem keep
 * the live fragments in a SparseArray, so callers can reach a page's fragment through getFragment.
 */
package com.vallenix.android.moment.search;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.moment.search.article.SearchArticlesFragment;
import com.vallenix.android.moment.search.post.SearchPostsFragment;
import com.vallenix.android.moment.search.topic.SearchTopicFragment;
import com.vallenix.android.moment.search.user.SearchUsersFragment;
import com.vallenix.android.moment.search.zhaokao.SearchZhaokaoFragment;

/**
 * Result pages of the moment search, one per search target type: posts (3), articles (1),
 * exam announcements (1000), users (7) and topics (8).
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * TARGET_TYPES and TITLES are parallel arrays, so entry i of one matches entry i of the other.
     * They must keep the same length and order, and getCount relies on TARGET_TYPES alone.
     */
    public static final int[] TARGET_TYPES = {3, 1, 1000, 7, 8};
    public static final String[] TITLES = {"动态", "干货", "招考", "用户", "话题"};

    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public SearchPagerAdapter(FragmentManager fm) {
        // Only the fragment of the visible page is moved to the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The page of a search target type; an unknown type gives page 0.
     */
    public static int getPageIndex(int targetType) {
        // Linear scan over the types. For example, 1000 returns 2, while 5 is not listed and
        // returns 0, the posts page.
        for (int i = 0; i < TARGET_TYPES.length; i++) {
            if (TARGET_TYPES[i] == targetType) {
                return i;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any unlisted type falls through to the posts page, matching the fallback of
        // getPageIndex.
        switch (TARGET_TYPES[position]) {
            case 1:
                return new SearchArticlesFragment();
            case 1000:
                return new SearchZhaokaoFragment();
            case 7:
                return new SearchUsersFragment();
            case 8:
                return new SearchTopicFragment();
            case 3:
            default:
                return new SearchPostsFragment();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment the FragmentManager restored instead of calling
        // getItem. The cache therefore records whatever it returns, not a freshly created
        // instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The fragment is removed from the cache before the base class detaches it, so getFragment
        // returns null for a page the pager has let go.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page's fragment once the pager has created it, else null.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return TARGET_TYPES.length;
    }

    @Override
    public String getPageTitle(int position) {
        return TITLES[position];
    }
}
