/*
 * Supplies the discovery screen's tab pages to a ViewPager, one fragment per TabInfo, built on
 * demand by tab id and cached in fragments so later requests reuse it. The tab id picks the page
 * kind: 0, 1, 2 and 4 are feed pages, 3 the collection page and 5 the Zhaokao page. The other
 * methods act only on pages already cached: toggling pull to refresh, refreshing one tab,
 * reloading all tabs, and routing activity results by request code. The selected tab index is
 * stored in SharedPrefs and clamped to the tab count when restored.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.moment.HomePullRefreshHeader;
import com.vallenix.android.home.moment.TabInfo;
import com.vallenix.android.moment.home.collects.CollectFragment;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.RecommendViewModel;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryPagerAdapter extends FragmentPagerAdapter {
    public List<TabInfo> tabs;
    /**
     * Keyed by tab id, not position, and filled only by getItem, so pages never requested have no
     * entry.
     */
    public Map<Integer, FbFragment> fragments = new HashMap<>();

    public DiscoveryPagerAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
        // Sets the default header for every SmartRefreshLayout created afterwards, not only for
        // the ones in these pages.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new HomePullRefreshHeader(context);
        });
    }

    /**
     * Tells the cached pages whether the app bar is fully expanded; pull to refresh only works
     * there.
     */
    public void setAtTop(boolean atTop) {
        for (FbFragment fragment : fragments.values()) {
            if (fragment instanceof PullRefreshable) {
                ((PullRefreshable) fragment).setRefreshEnabled(atTop);
            }
        }
    }

    /**
     * The page built for the tab at position, or null if it was not created yet.
     */
    public Fragment findFragment(ViewPager viewPager, int position) {
        // An out-of-range position or a null tab gives null instead of throwing.
        if (tabs == null || position < 0 || position >= tabs.size() || tabs.get(position) == null) {
            return null;
        }
        return fragments.get(tabs.get(position).getId());
    }

    public int restorePosition(ViewPager viewPager) {
        // Falls back to 0 when nothing was saved.
        int position = SharedPrefs.get("module.feed.pref", StringKeys.buildKey("DiscoveryPageAdapter.pos"), Integer.valueOf(0)).intValue();
        // Clamps to the current tab count: a saved 7 with 4 tabs gives 3, a negative value gives
        // 0, and with no tabs the result is 0.
        position = Math.max(0, Math.min(position, getCount() - 1));
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
        return position;
    }

    public void savePosition(int position) {
        // Writes the same file and key that restorePosition reads.
        SharedPrefs.put("module.feed.pref", StringKeys.buildKey("DiscoveryPageAdapter.pos"), position);
    }

    public void refreshFragment(int position) {
        // position must be a valid index into tabs; there is no bounds check here as there is in
        // findFragment.
        TabInfo tabInfo = tabs.get(position);
        if (tabInfo == null) {
            return;
        }
        int type = tabInfo.getId();

        // A tab whose page has not been built yet is left alone.
        if (fragments.containsKey(type)) {
            // Uses the same id mapping as getItem: the Zhaokao page only scrolls to the top, the
            // collection page scrolls and refreshes, and feed pages reload; each acts only while
            // its fragment is added.
            switch (type) {
                case 5:
                    ZhaokaoFragment zhaokaoFragment = (ZhaokaoFragment)fragments.get(type);
                    if (zhaokaoFragment != null && zhaokaoFragment.isAdded()) {
                        zhaokaoFragment.scrollToTop();
                    }
                    break;
                case 3:
                    CollectFragment collectFragment = (CollectFragment)fragments.get(type);
                    if (collectFragment != null && collectFragment.isAdded()) {
                        collectFragment.scrollToTopAndRefresh();
                    }
                    break;
                case 0:
                case 2:
                case 1:
                case 4:
                    RecommendFragment recommendFragment = (RecommendFragment)fragments.get(type);
                    if (recommendFragment != null && recommendFragment.isAdded()) {
                        recommendFragment.reloadFeed();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void updateFragments(boolean loggedIn) {
        for (TabInfo tabInfo : tabs) {
            // Tabs whose page was never built are skipped, and cached pages of other kinds are
            // left unchanged.
            FbFragment fbFragment = fragments.get(tabInfo.getId());
            if (fbFragment == null) {
                continue;
            }
            if (fbFragment instanceof CollectFragment) {
                ((CollectFragment)fbFragment).scrollToTopAndRefresh();
            } else if (fbFragment instanceof RecommendFragment) {
                ((RecommendFragment)fbFragment).reloadFeed();
            }
        }
    }

    @Override
    public int getCount() {
        // tabs must be non-null here, unlike in findFragment.
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tabInfo = tabs.get(position);
        if (tabInfo == null) {
            return null;
        }
        // Returning the cached page keeps one fragment per tab id even when the adapter asks
        // again.
        if (fragments.containsKey(tabInfo.getId())) {
            return fragments.get(tabInfo.getId());
        }

        Fragment fragment = null;
        // Ids 0, 1, 2 and 4 share RecommendFragment, which is given the tab id and a feed key
        // derived from it; unknown ids yield null and nothing is cached.
        switch (tabInfo.getId()) {
            case 0:
            case 1:
            case 2:
            case 4:  // recommend.
                String key = RecommendViewModel.getFeedKey(tabInfo.getId());
                fragment = RecommendFragment.newInstance(tabInfo.getId(), key);
                break;
            case 3: //collect
                fragment = new CollectFragment();
                break;
            case 5:
                fragment = new ZhaokaoFragment();
                break;
            default:
                break;
        }

        if (fragment != null) {
            // Cached so refresh and result routing can reach the page; the cast requires every
            // page kind built above to be an FbFragment.
            fragments.put(tabInfo.getId(), (FbFragment)fragment);
        }

        return fragment;
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to cached pages, by tab id: 1992, 1970 and 1982 go to tabs 0
        // and 2, 2002 to tab 3, 1991 to tabs 0 and 1, and 1993 to tabs 0 and 4; any other code is
        // dropped.
        if (requestCode == 1992 || requestCode == 1970 || requestCode == 1982) {
            if (fragments.get(0) != null) {
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
            }
            if (fragments.get(2) != null) {
                fragments.get(2).onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 2002) {
            FbFragment fragment = fragments.get(3);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1991) {
            if (fragments.get(0) != null) {
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
            }
            if (fragments.get(1) != null) {
                fragments.get(1).onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1993) {
            if (fragments.get(0) != null) {
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
            }
            if (fragments.get(4) != null) {
                fragments.get(4).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
