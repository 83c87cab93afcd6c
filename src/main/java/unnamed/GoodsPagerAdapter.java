/*
 * Pager adapter over FragmentPagerItems that passes one refresh-enabled flag to every page that is
 * a GoodsFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.ke.home.GoodsFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class GoodsPagerAdapter extends FragmentPagerItemAdapter {
    public GoodsPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    public void updateGoodsFragments(boolean refreshEnabled) {
        for (int i = 0; i < getCount(); i++) {
            // A page that is not a GoodsFragment, including a null page, is skipped by the
            // instanceof check.
            Fragment fragment = getPage(i);
            if (fragment instanceof GoodsFragment) {
                GoodsFragment goodsFragment = (GoodsFragment) fragment;
                goodsFragment.setRefreshEnabled(refreshEnabled);
            }
        }
    }
}
